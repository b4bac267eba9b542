/*
 * Holds one shared set of ad settings and runs a one-time startup of consent, AppLovin and Google
 * Mobile Ads. The application writes the ad unit ids into the shared instance before initializeAds
 * runs. initializeAds then stores the debug and Unity values and starts each SDK. It sends an
 * analytics event whose ad ids AdIdResolver turns into strings. AdManager reads
 * useCollapsibleBanner from the same instance, and the initialized flag makes later initializeAds
 * calls return at once.
 */
package com.alroren.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.google.android.gms.ads.initialization.InitializationStatus
import java.util.concurrent.atomic.AtomicBoolean
import q9.Logger
import r9.ConsentManager
import s9.AdIdResolver
import s9.AdInitHelper
import s9.ConsentFormHelper
import app.analytics.EventLogger
import s9.RemoteConfigFetcher

/**
 * The companion methods only ever use the instance from InstanceHolder, so an AdConfig built
 * directly with the public constructor is never seen by them.
 */
class AdConfig {

    /**
     * These int ids stay 0 until assigned. initializeAds passes each one to AdIdResolver.resolve
     * for the init event, so they must be set before that call.
     */
    var interstitialAdUnitId: Int = 0
    var bannerAdUnitId: Int = 0
    var nativeAdUnitId: Int = 0
    var rewardedAdUnitId: Int = 0
    var appOpenAdUnitId: Int = 0

    private var unityTestMode: Boolean = false

    /**
     * Set only as the last step of initializeAds. A call that throws partway leaves it false, so a
     * later call repeats every step.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set once per successful initializeAds and read through isDebugModeEnabled.
     */
    private val isDebug: AtomicBoolean = AtomicBoolean(false)
    var interAdIntervalTime: Long = 20000
    var forceAdIntervalTime: Long = 20000
    var extraTimeToShowAd: Long = 20000
    /**
     * Banners are collapsible only when both this flag and AdManager.loadBanner's
     * useCollapsiblePlacement are true, so setting it false turns collapsing off for every
     * placement.
     */
    var useCollapsibleBanner: Boolean = true
    /**
     * Keeps "-" until initializeAds stores the caller's value. Here it is only logged.
     */
    private var unityGameId: String = "-"

    companion object {
        private const val DEFAULT_APPLOVIN_SDK_KEY =
            "YOUR_APPLOVIN_SDK_KEY"

        /**
         * Resolves to the single object built by InstanceHolder.
         */
        @JvmStatic
        val instance: AdConfig
            get() = InstanceHolder.sharedConfig

        @JvmStatic
        val isDebugModeEnabled: Boolean get() = instance.isDebug.get()

        /**
         * Reads the shared instance as it stands. The native and app-open ids are not among the
         * logged values.
         */
        @JvmStatic
        fun logAdConfig() {
            Logger.e("isDebug = " + instance.isDebug.get() + ", unity game id = " + instance.unityGameId + ", unity test mode = " + instance.unityTestMode)
            Logger.e("Admob Interstitial Ad Unit = " + instance.interstitialAdUnitId)
            Logger.e("Admob Banner Ad Unit = " + instance.bannerAdUnitId)
            Logger.e("Admob Rewarded Ad Unit = " + instance.rewardedAdUnitId)
            Logger.e("interAdIntervalTime = " + instance.interAdIntervalTime)
            Logger.e("forceAdIntervalTime = " + instance.forceAdIntervalTime)
            Logger.e("extraTimeToShowAd = " + instance.extraTimeToShowAd)
            Logger.e("useCollapsibleBanner = " + instance.useCollapsibleBanner)
        }

        @JvmStatic
        fun showConsentForm(activity: Activity?) {
            val consentFormHelper: ConsentFormHelper = ConsentFormHelper(activity)
            consentFormHelper.show()
        }

        /**
         * The log line is written as soon as fetch returns, whenever onFetched itself runs.
         */
        @JvmStatic
        fun fetchRemoteConfig(activity: Activity?, fetchIntervalHour: Int, onFetched: () -> Unit) {
            RemoteConfigFetcher.fetch(activity, fetchIntervalHour, onFetched)
            Logger.e("Init Remote Config Done")
        }

        /**
         * The order is helper init, then storing the settings, consent, AppLovin, and Google
         * Mobile Ads (whose callback receives onInitDone), and last the analytics event. When
         * appLovinSdkKey is omitted, DEFAULT_APPLOVIN_SDK_KEY is passed on.
         */
        @JvmStatic
        fun initializeAds(
            context: Activity,
            isDebug: Boolean,
            unityGameId: String,
            unityTestMode: Boolean,
            onInitDone: (InitializationStatus) -> Unit,
            appLovinSdkKey: String = DEFAULT_APPLOVIN_SDK_KEY,
        ) {
            // Only the first call initializes the SDKs
            if (instance.initialized.get()) return;

            AdInitHelper.init(context)
            instance.isDebug.set(isDebug)
            instance.unityGameId = unityGameId;
            instance.unityTestMode = unityTestMode;

            ConsentManager.init(context)

            initAppLovinSdk(context, appLovinSdkKey)

            AdManager.initializeMobileAds(context, unityGameId, unityTestMode, onInitDone)

            Logger.e("Init BLib Core Done, isDebug = " + isDebug + ", unity game id = " + unityGameId + ", unity test mode = " + unityTestMode)

            // Every value goes into the bundle as a string, including the booleans, so
            // isDebug=true is sent as "true".
            val params = Bundle()
            params.putString("is_debug", (isDebug).toString())
            params.putString("unity_game_id", unityGameId.toString())
            params.putString("unity_test_mode", (unityTestMode).toString())
            params.putString("applovin_sdk", (appLovinSdkKey).toString())

            // Each Int id is resolved against the context, so ids that are still unassigned reach
            // the resolver as 0.
            params.putString("admob_id_banner", AdIdResolver.resolve(context, instance.bannerAdUnitId))
            params.putString("admob_id_app_open", AdIdResolver.resolve(context, instance.appOpenAdUnitId))
            params.putString("admob_id_full", AdIdResolver.resolve(context, instance.interstitialAdUnitId))
            params.putString("admob_id_native", AdIdResolver.resolve(context, instance.nativeAdUnitId))
            params.putString("admob_id_rewarded", AdIdResolver.resolve(context, instance.rewardedAdUnitId))

            EventLogger.logEvent("blib_init_done", params)

            instance.initialized.set(true)
        }

        /**
         * Builds settings from the context, fetches the SDK instance for the key and starts
         * initialization with reportAppLovinInitDone as the callback. The initialized flag does
         * not guard this method.
         */
        @JvmStatic
        fun initAppLovinSdk(context: Context?, appLovinSdkKey: String?) {
            val config = AppLovinSdkSettings(context)
            AppLovinSdk.getInstance(appLovinSdkKey, config, context).initializeSdk(::reportAppLovinInitDone)
        }

        /**
         * Logs one event each time AppLovin reports that initialization is finished.
         */
        fun reportAppLovinInitDone(configuration: AppLovinSdkConfiguration) {
            EventLogger.logEvent("applovin_sdk_init_done")
        }
    }

    /**
     * A Kotlin object is created on first access during JVM class initialization, so sharedConfig
     * is built once and only when first needed.
     */
    internal object InstanceHolder {
        val sharedConfig: AdConfig = AdConfig()
    }
}
