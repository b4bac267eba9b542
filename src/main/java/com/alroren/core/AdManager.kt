/*
 * Gives Java and Kotlin callers static entry points to banner, interstitial, native and rewarded
 * ads, passing each call to the app.ads2 managers. Initialization starts Google Mobile Ads, runs
 * the caller's callback, then preloads an interstitial and native ads. The show methods record a
 * source string, hand off to InterstitialAdManager, then log an analytics event carrying that
 * source. The full-screen and rewarded flows load an ad on demand. They report a failure through
 * the caller's FullScreenContentCallback as an AdError with code -100 and empty messages.
 */
package com.alroren.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import app.ads2.BannerAdManager
import app.ads2.AdPosition
import app.ads2.InterstitialAdManager
import app.ads2.InterstitialLoadCallback
import app.ads2.NativeAdManager
import app.ads2.RewardedAdCallback
import app.ads2.RewardedAdManager
import app.ads2.SaturationFilter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import app.analytics.EventLogger

class AdManager {
    companion object {
        @JvmStatic
        fun initializeMobileAds(
            context: Context?,
            unityGameID: String,
            testMode: Boolean,
            onInitDone: (InitializationStatus) -> Unit
        ) {
            // With a null context nothing starts and onInitDone is never invoked.
            if (context != null) {
                MobileAds.initialize(
                    context,
                    { initializationStatus->
                        onInitDone.invoke(initializationStatus);
                        // Preloading starts only after onInitDone has returned, so the caller's
                        // callback always runs first.
                        InterstitialAdManager.loadAd(context);
                        NativeAdManager.preload(context);
                    }
                )
            }
        }

        /**
         * The result is only whether the cached interstitial is still valid within
         * InterstitialAdManager.expiryMillis.
         */
        @JvmStatic
        fun isAdsAllowed(context: Context?): Boolean {
            return InterstitialAdManager.instance.isCachedAdValid(context, InterstitialAdManager.expiryMillis);
        }

        /**
         * Returns InterstitialAdManager's boolean unchanged. The callbacks are passed through as
         * well.
         */
        @JvmStatic
        fun loadAdManagerInterstitial(
            context: Context?,
            adUnitID: String?,
            onAdLoaded: (AdManagerInterstitialAd)->Unit,
            onAdFailedToLoad: () -> Unit

        ): Boolean {
            return InterstitialAdManager.loadAdManagerAd(context, adUnitID, onAdLoaded, onAdFailedToLoad);
        }

        @JvmStatic
        fun loadInterstitial(
            context: Context?,
            adUnitID: String?,
            onAdLoaded: (InterstitialAd)->Unit,
            onAdFailedToLoad: () -> Unit
        ): Boolean {
            return InterstitialAdManager.loadInterstitialAd(context, adUnitID, onAdLoaded, onAdFailedToLoad)
        }

        /**
         * Returns null, and builds nothing, when either the activity or the container is null. For
         * example, a global true with a placement false gives collapsible=false and
         * AdPosition.NONE.
         */
        @JvmStatic
        fun loadBanner(
            activity: Activity?,
            adMobBannerAdView: FrameLayout?,
            isAdaptive: Boolean = false,
            useCollapsiblePlacement: Boolean = true
        ): BannerAdManager? {
            // Collapsible only when both the global setting and the placement allow it
            val collapsible: Boolean = AdConfig.instance.useCollapsibleBanner && useCollapsiblePlacement
            return if (activity != null && adMobBannerAdView != null) BannerAdManager.create(
                activity,
                adMobBannerAdView,
                collapsible,
                isAdaptive,
                if (collapsible) AdPosition.BOTTOM else AdPosition.NONE
            ) else null
        }

        /**
         * Only marks the interstitial as shown. Banner, native and rewarded managers are not
         * touched.
         */
        @JvmStatic
        fun releaseAds() {
            InterstitialAdManager.markAdShown()
        }

        @JvmStatic
        fun isAdReady(): Boolean {
            // Reports on the interstitial manager alone.
            return InterstitialAdManager.instance.isAdLoaded;
        }

        @JvmStatic
        fun showInterstitial(
            activity: Activity?,
            showFrom: String = "unknown",
            fullScreenContentListener: AdListener? = null,
            byPassLevelLimit: Boolean = false
        ) {
            // The source is set before the show call so the manager has it when showing. The event
            // that follows is logged whether or not an ad was actually displayed.
            InterstitialAdManager.setSource(showFrom);
            InterstitialAdManager.showAdIfReady(activity, fullScreenContentListener, byPassLevelLimit);
            val bundle = Bundle();
            bundle.putString("from", showFrom);
            EventLogger.logEvent("show_interstitial", bundle);
        }

        /**
         * Unlike showInterstitial, showFrom comes last here, so Java callers must pass the
         * arguments in this order. customInterval defaults to 10000.
         */
        @JvmStatic
        fun showInterstitialWithInterval(
            activity: Activity?,
            fullScreenContentListener: AdListener? = null,
            customInterval: Long = 10000L,
            byPassLevelLimit: Boolean = false,
            showFrom: String = "unknown"
        ) {
            InterstitialAdManager.setSource(showFrom);
            InterstitialAdManager.showAdWithinInterval(activity, fullScreenContentListener, byPassLevelLimit, customInterval);
            val bundle = Bundle();
            bundle.putString("from", showFrom);
            EventLogger.logEvent("show_interstitial_wit_interval", bundle);
        }

        /**
         * Same pattern as showInterstitial, but it uses showAdForced and logs
         * "force_show_interstitial".
         */
        @JvmStatic
        fun forceShowInterstitial(
            activity: Activity?,
            fullScreenContentListener: AdListener? = null,
            byPassLevelLimit: Boolean = false,
            showFrom: String = "unknown"
        ) {
            InterstitialAdManager.setSource(showFrom);
            InterstitialAdManager.showAdForced(activity, fullScreenContentListener, byPassLevelLimit);
            val bundle = Bundle();
            bundle.putString("from", showFrom);
            EventLogger.logEvent("force_show_interstitial", bundle);
        }

        @JvmStatic
        fun showFullScreenAd(
            activity: Activity?,
            fullScreenContentCallback: FullScreenContentCallback,
            cbDismissDialog: () -> Unit,
            cbAdsShowing: () -> Unit
        ) {
            // With no activity, the caller gets failure code -100 with empty messages, and the
            // dismiss callback runs. cbAdsShowing is called only when an ad is shown.
            if (activity == null) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdError(-100, "", ""))
                cbDismissDialog.invoke()
                return
            }
            // A new load is requested on every call. Both success paths behave the same way: the
            // ad is shown first, then cbDismissDialog runs, then cbAdsShowing.
            SaturationFilter.requestInterstitialAd(activity, object :
                InterstitialLoadCallback {
                override fun onLoaded(
                    bInterstitialAd: SaturationFilter,
                    adManagerInterstitialAd: AdManagerInterstitialAd
                ) {
                    bInterstitialAd.show(activity, fullScreenContentCallback)
                    cbDismissDialog.invoke()
                    cbAdsShowing.invoke()
                }

                override fun onLoadedPlacement(
                    bInterstitialAd: SaturationFilter,
                    placementId: String
                ) {
                    bInterstitialAd.show(activity, fullScreenContentCallback)
                    cbDismissDialog.invoke()
                    cbAdsShowing.invoke()
                }

                // On a load failure the caller gets the same -100 error as with a null activity,
                // and cbAdsShowing is not called.
                override fun onLoadFailed() {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdError(-100, "", ""))
                    cbDismissDialog.invoke()
                }
            })
        }

        /**
         * Follows showFullScreenAd, except that one callback closes the loading dialog. It
         * receives the RewardedAdManager after a successful show, and null when the activity is
         * missing or the load failed.
         */
        @JvmStatic
        fun showRewardedAd(
            activity: Activity?,
            fullScreenContentCallback: FullScreenContentCallback,
            cbDismissLoadingDialog: (RewardedAdManager?) -> Unit
        ) {
            if (activity == null) {
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdError(-100, "", ""))
                cbDismissLoadingDialog.invoke(null)
                return
            }
            RewardedAdManager.loadAd(activity, object :
                RewardedAdCallback {
                override fun onLoaded(
                    bInterstitialAd: RewardedAdManager,
                    adManagerInterstitialAd: RewardedAd
                ) {
                    // The show is started before the dismiss callback gets the manager.
                    bInterstitialAd.show(activity, fullScreenContentCallback)
                    cbDismissLoadingDialog.invoke(bInterstitialAd)
                }

                override fun onLoadedPlacement(
                    bInterstitialAd: RewardedAdManager,
                    placementId: String
                ) {
                    bInterstitialAd.show(activity, fullScreenContentCallback)
                    cbDismissLoadingDialog.invoke(bInterstitialAd)
                }

                override fun onLoadFailed() {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdError(-100, "", ""))
                    cbDismissLoadingDialog.invoke(null)
                }
            })
        }
    }
}
