/*
 * Loads one Ad Manager interstitial per request, hands it to an InterstitialLoadCallback, and
 * shows it once through show. requestInterstitialAd builds a fresh instance each time, so every
 * request has its own ad slot and flags. The loading flag and timeout come from BaseAdManager.
 * With autoRetry, a timeout is posted after the load starts and cancelled if the ad arrives first.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import app.analytics.EventLogger
import com.alroren.core.AdConfig
import com.alroren.core.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import s9.AdIdResolver

/**
 * An interstitial requested on the spot (AdManager.showFullScreenAd), the interstitial counterpart
 * of RewardedAdManager: each request loads one ad and reports it, or one failure, to its callback.
 */
class SaturationFilter(autoRetry: Boolean = true) : BaseAdManager(AdType.InterstitialAd, autoRetry) {

    private var interstitialAd: AdManagerInterstitialAd? = null

    private fun load(context: Context, loadCallback: InterstitialLoadCallback) {
        // Whichever of the load result and the timeout comes first wins; the other is dropped.
        loading.set(false)
        attemptCount.set(0)
        listener = loadCallback
        val adUnitId = if (AdConfig.isDebugModeEnabled) {
            "ca-app-pub-3940256099942544/1033173712"
        } else {
            AdIdResolver.resolve(context, AdConfig.instance.interstitialAdUnitId)
        }
        AdManagerInterstitialAd.load(context, adUnitId, AdManagerAdRequest.Builder().build(),
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                    interstitialAd = ad
                    // The compareAndSet claims the result only if nothing has claimed it since
                    // loading was reset, so onLoaded fires at most once. The ad is stored even
                    // when the claim fails.
                    if (loading.compareAndSet(false, true)) {
                        if (autoRetry) mainHandler.removeCallbacks(timeoutRunnable)
                        loadCallback.onLoaded(this@SaturationFilter, ad)
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    EventLogger.logEvent("full_screen_ad_failed_load")
                    notifyFailure()
                }
            })
        // Posted after the load call starts. Without autoRetry no timeout runs, and only the SDK
        // callbacks end the request.
        if (autoRetry) mainHandler.postDelayed(timeoutRunnable, timeoutMs)
    }

    /** Shows the loaded ad; false (and no callback) when none has loaded. */
    fun show(activity: Activity?, callback: FullScreenContentCallback): Boolean {
        // The ad is checked before the activity, so a null activity returns false but leaves the
        // ad stored for a later call.
        val ad = interstitialAd ?: return false
        if (activity == null) return false
        // Cleared before showing, so a second call on this instance returns false.
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() = callback.onAdClicked()

            override fun onAdImpression() = callback.onAdImpression()

            override fun onAdShowedFullScreenContent() = callback.onAdShowedFullScreenContent()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) =
                callback.onAdFailedToShowFullScreenContent(adError)

            override fun onAdDismissedFullScreenContent() {
                callback.onAdDismissedFullScreenContent()
                AdManager.releaseAds()
            }
        }
        ad.show(activity)
        return true
    }

    companion object {
        @JvmStatic
        fun requestInterstitialAd(activity: Activity, loadCallback: InterstitialLoadCallback) {
            SaturationFilter().load(activity, loadCallback)
        }
    }
}
