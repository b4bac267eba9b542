package app.ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.analytics.EventLogger
import com.alroren.core.AdConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import s9.AdIdResolver

/**
 * The preloaded interstitial. One ad is loaded ahead and shown on request once the interval since
 * the last full-screen ad has passed (byPassLevelLimit skips that check); after each show the next
 * one is loaded. The caller's AdListener hears onAdOpened / onAdClosed for a shown ad, and
 * onAdFailedToLoad whenever no ad is shown, so a caller waiting on it always goes on.
 */
class InterstitialAdManager private constructor() {
    private var interstitialAd: InterstitialAd? = null
    private var loadTime = 0L
    private var isLoading = false
    private var lastShownTime = 0L
    private var source = "unknown"

    val isAdLoaded: Boolean
        get() = interstitialAd != null

    fun isCachedAdValid(context: Context?, maxAgeMillis: Long): Boolean {
        return interstitialAd != null && System.currentTimeMillis() - loadTime < maxAgeMillis
    }

    private fun load(context: Context) {
        if (isLoading || isCachedAdValid(context, expiryMillis)) return
        isLoading = true
        val adUnitId = if (AdConfig.isDebugModeEnabled) {
            "ca-app-pub-3940256099942544/1033173712"
        } else {
            AdIdResolver.resolve(context, AdConfig.instance.interstitialAdUnitId)
        }
        loadInterstitialAd(context, adUnitId, { ad ->
            interstitialAd = ad
            loadTime = System.currentTimeMillis()
            isLoading = false
        }) {
            isLoading = false
            EventLogger.logEvent("interstitial_failed_load")
        }
    }

    private fun show(activity: Activity?, listener: AdListener?, byPassLevelLimit: Boolean, interval: Long) {
        val ad = interstitialAd
        if (activity == null || ad == null || !isCachedAdValid(activity, expiryMillis)) {
            // An expired ad is dropped and a fresh one loaded for the next request.
            if (activity != null) {
                interstitialAd = null
                load(activity)
            }
            notShown(listener, "No interstitial ready")
            return
        }
        if (!byPassLevelLimit && System.currentTimeMillis() - lastShownTime < interval) {
            notShown(listener, "Interstitial interval not passed")
            return
        }
        // A shown ad is single use.
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                markAdShown()
                listener?.onAdOpened()
            }

            override fun onAdDismissedFullScreenContent() {
                markAdShown()
                listener?.onAdClosed()
                load(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener?.onAdFailedToLoad(LoadAdError(adError.code, adError.message, adError.domain))
                load(activity)
            }

            override fun onAdClicked() {
                listener?.onAdClicked()
            }

            override fun onAdImpression() {
                listener?.onAdImpression()
            }
        }
        ad.show(activity)
        EventLogger.logEvent("interstitial_shown", Bundle().apply { putString("from", source) })
    }

    private fun notShown(listener: AdListener?, reason: String) {
        listener?.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, reason, "app.ads2"))
    }

    companion object {
        /** Age after which a loaded interstitial is no longer shown (ads expire after an hour). */
        const val expiryMillis = 60 * 60 * 1000L

        @JvmStatic
        val instance = InterstitialAdManager()

        @JvmStatic
        fun loadAd(context: Context?) {
            if (context != null) instance.load(context)
        }

        /** Starts loading an Ad Manager interstitial; false (and no callback) without context or unit. */
        @JvmStatic
        fun loadAdManagerAd(
            context: Context?,
            adUnitId: String?,
            loaded: (AdManagerInterstitialAd) -> Unit,
            failed: () -> Unit
        ): Boolean {
            if (context == null || adUnitId == null) return false
            AdManagerInterstitialAd.load(context, adUnitId, AdManagerAdRequest.Builder().build(),
                object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) = loaded(interstitialAd)

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) = failed()
                })
            return true
        }

        /** Starts loading an AdMob interstitial; false (and no callback) without context or unit. */
        @JvmStatic
        fun loadInterstitialAd(
            context: Context?,
            adUnitId: String?,
            loaded: (InterstitialAd) -> Unit,
            failed: () -> Unit
        ): Boolean {
            if (context == null || adUnitId == null) return false
            InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) = loaded(interstitialAd)

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) = failed()
                })
            return true
        }

        /** Records that a full-screen ad was just shown; the interval counts from here. */
        @JvmStatic
        fun markAdShown() {
            instance.lastShownTime = System.currentTimeMillis()
        }

        /** The screen asking for the next interstitial, reported with its show event. */
        @JvmStatic
        fun setSource(source: String) {
            instance.source = source
        }

        @JvmStatic
        fun showAdIfReady(activity: Activity?, listener: AdListener?, byPassLevelLimit: Boolean) {
            instance.show(activity, listener, byPassLevelLimit, AdConfig.instance.interAdIntervalTime)
        }

        @JvmStatic
        fun showAdWithinInterval(activity: Activity?, listener: AdListener?, byPassLevelLimit: Boolean, interval: Long) {
            instance.show(activity, listener, byPassLevelLimit, interval)
        }

        @JvmStatic
        fun showAdForced(activity: Activity?, listener: AdListener?, byPassLevelLimit: Boolean) {
            instance.show(activity, listener, byPassLevelLimit, AdConfig.instance.forceAdIntervalTime)
        }
    }
}
