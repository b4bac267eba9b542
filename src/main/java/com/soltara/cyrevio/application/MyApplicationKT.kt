/*
 * Hooks app-open ads into the process and activity lifecycles, alongside the ad unit ids and flags
 * this app supplies to BTBApp. onCreate starts Audience Network, registers for activity and
 * process callbacks, and begins the first app-open ad load. Each activity start records the
 * current activity. When the process returns to the foreground, the inner AppOpenAdManager shows a
 * loaded ad on that activity, then reloads once the ad closes or fails. A companion AtomicInteger
 * gates these foreground ads: they show only while it holds STATE_ACTIVE.
 */
package com.soltara.cyrevio.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.soltara.cyrevio.ui.activity.SplashScreenActivity
import com.alroren.core.AdManager
import com.alroren.core.BTBApp
import com.facebook.ads.AudienceNetworkAds
import com.framestudio.familyframecollage.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import time.TimeUtils
import java.util.concurrent.atomic.AtomicInteger

abstract class MyApplicationKT : BTBApp(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private var appOpenAdManager: AppOpenAdManager? = null
    /**
     * Activity that onMoveToForeground shows the foreground ad on; it is set only in
     * onActivityStarted.
     */
    private var currentActivity: Activity? = null
    override val bannerAdUnitId:Int get(){
        return R.string.admob_collapsible_banner_id
    }
    override val unityGameId:String get(){
        return "YOUR_UNITY_GAME_ID"
    }
    interface OnShowAdCompleteListener {
        fun onComplete()
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
        AudienceNetworkAds
            .buildInitSettings(this)
            .withInitListener { initResult: AudienceNetworkAds.InitResult ->
                onAudienceNetworkInit(
                    initResult
                )
            }
            .initialize()
        // Registers onMoveToForeground for ON_START of the whole process, not of single
        // activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        appOpenAdManager = AppOpenAdManager()
        // Starts loading early, so an ad may be ready by the first return to the foreground.
        appOpenAdManager?.loadAd(applicationContext)

    }


    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, started activities are not recorded, so currentActivity keeps
        // the activity seen before the ad.
        if (appOpenAdManager == null || !appOpenAdManager!!.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * The listener is called right away when no ad can be shown, so callers can continue without
     * waiting.
     */
    fun showAppOpenAd(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        appOpenAdManager?.showAdIfReady(activity, onShowAdCompleteListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        try {
                // Nothing is shown while MyApplication.isReady() returns true; loadAd and
                // showAdIfReady apply the same check.
                if (MyApplication.isReady()) {
                    return
                }
                // The splash screen is skipped, so its own flow can call showAppOpenAd with a
                // listener.
                if (currentActivity is SplashScreenActivity) {
                    return
                } else if (sharedAdState.get() == STATE_ACTIVE) {
                    currentActivity?.also { activity ->
                        appOpenAdManager?.showAdIfAvailable(activity)
                    }
                }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override val appOpenAdUnitId: Int get(){
       return R.string.app_open_ad_id
    }
    inner class AppOpenAdManager {
        private var appOpenAd: AppOpenAd? = null
        private var isLoadingAd: Boolean = false
        var isShowingAd: Boolean = false
        private var loadTime:Long = 0
        fun loadAd(context: Context) {
            if (MyApplication.isReady()) {
                return
            }
            // isLoadingAd stops duplicate requests, and a fresh ad is never replaced.
            if (isLoadingAd || isAdAvailable()) {
                return
            }
            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(context, getString(R.string.app_open_ad_id), request, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    loadTime = TimeUtils.currentTimeMillis()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A failed load leaves any earlier ad as it was; the next showAdIfReady call
                    // tries again.
                    isLoadingAd = false
                }
            })
        }

        fun showAdIfAvailable(activity: Activity) {
            showAdIfReady(activity, NoOpAdCompleteListener())
        }

        internal inner class NoOpAdCompleteListener : OnShowAdCompleteListener {

            override fun onComplete() {}
        }

        /**
         * Order of checks: the readiness gate, an ad already on screen, then availability.
         */
        fun showAdIfReady(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
            if (MyApplication.isReady()) {
                return
            }
            if (isShowingAd) {
                return
            }
            // With no usable ad, the caller is released at once and a new load begins.
            if (!isAdAvailable()) {
                onShowAdCompleteListener.onComplete()
                loadAd(activity)
                return
            }
            // The callback is attached before show so that dismissal and failure both clear the ad
            // and queue the next load.
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {

                override fun onAdDismissedFullScreenContent() {
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onComplete()
                    loadAd(activity)
                    AdManager.releaseAds()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowingAd = false
                    onShowAdCompleteListener.onComplete()
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    AdManager.releaseAds()
                }
            }
            // Set before show, so repeated calls and onActivityStarted see the ad as showing at
            // once.
            isShowingAd = true
            appOpenAd?.show(activity)
        }

        fun wasLoadedWithinHours(numHours: Long): Boolean {
            // For numHours = 4 the window is 4*60*60*1000 = 14,400,000 ms, measured from the last
            // successful load.
            return TimeUtils.currentTimeMillis() - loadTime < numHours * 60 * 60 * 1000
        }

        fun isAdAvailable(): Boolean {
            // An ad older than four hours counts as unavailable, so showAdIfReady loads a new one
            // instead.
            return appOpenAd != null && wasLoadedWithinHours(4)
        }

    }

    override val interstitialAdUnitId: Int get() {
        return R.string.full_admob_id
    }

    override val rewardedAdUnitId: Int get() {
        return R.string.admob_rewarded_id
    }
    override val nativeAdUnitId: Int get() {
        return R.string.admob_native_ad
    }

    override val isUnityTestMode: Boolean get() {
        return false
    }

    override val isDebugMode: Boolean get() {
        return false
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1
        private var sharedAdState = AtomicInteger(STATE_IDLE)

        @JvmStatic
        fun getSharedAdState(): AtomicInteger {
            return sharedAdState
        }

        @JvmStatic
        fun setSharedAdState(sharedAdState: AtomicInteger) {
            // Replaces the whole object, so anyone still holding the old AtomicInteger no longer
            // affects the gate.
            this.sharedAdState = sharedAdState
        }


        private fun onAudienceNetworkInit(initResult: AudienceNetworkAds.InitResult) {

        }
    }
}
