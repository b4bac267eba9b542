/*
 * Abstract Application that apps subclass to supply ad unit ids and flags. Its onCreate sets a
 * WebView data suffix when enabled, copies the five ad unit ids into AdConfig, then initializes
 * AppInitializer and EventLogger. unityGameId, isUnityTestMode and isDebugMode are declared but
 * not read in this class.
 */
package com.alroren.core

import android.app.Application
import android.os.Build
import oe.AppInitializer
import app.analytics.EventLogger
import s9.WebViewSuffixHelper

abstract class BTBApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Application.getProcessName exists only from API 28 (P), hence the version check.
        if (isWebViewDataSuffixEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebViewSuffixHelper.setSuffix(
                this,
                Application.getProcessName()
            )
        }

        // Hand the app's ad unit resource ids to the shared config
        val config = AdConfig.instance
        config.interstitialAdUnitId = interstitialAdUnitId
        config.bannerAdUnitId = bannerAdUnitId
        config.rewardedAdUnitId = rewardedAdUnitId
        config.nativeAdUnitId = nativeAdUnitId
        config.appOpenAdUnitId = appOpenAdUnitId

        AppInitializer.initialize(this)
        EventLogger.instance.init(this)
    }

    abstract val interstitialAdUnitId: Int

    abstract val bannerAdUnitId: Int

    abstract val rewardedAdUnitId: Int

    abstract val nativeAdUnitId: Int

    abstract val appOpenAdUnitId: Int

    abstract val unityGameId: String

    abstract val isUnityTestMode: Boolean

    abstract val isDebugMode: Boolean

    open val isWebViewDataSuffixEnabled: Boolean
        get() = false
}
