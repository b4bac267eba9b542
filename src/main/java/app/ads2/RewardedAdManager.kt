/*
 * Loads one rewarded ad per manager instance and shows it, wrapping the caller's full-screen
 * callback with logging and a reward flag. The companion's loadAd creates a fresh manager. load
 * then resets the state shared with BaseAdManager, stores the listener, and starts the request
 * along with an 8000 ms timeout. A failed request retries at once up to maxRetries times within
 * retryWindowMs before it reports failure. A success reaches the listener only if neither the
 * timeout nor an earlier success has claimed the loading flag first.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.analytics.EventLogger
import com.alroren.core.AdConfig
import com.alroren.core.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdManager(autoRetry: Boolean = true) : BaseAdManager(AdType.RewardedAd, autoRetry) {

    private var rewardedAd: RewardedAd? = null
    var paidListener: PaidEventCallback<AdValue, RewardedAd>? = null

    /**
     * Resetting loading and attemptCount first lets the once-only reporting in BaseAdManager start
     * fresh for this request.
     */
    private fun load(context: Context, loadCallback: RewardedAdCallback) {
        loading.set(false)
        attemptCount.set(0)
        listener = loadCallback
        loadRewardedAd(context)
        if (autoRetry) mainHandler.postDelayed(timeoutRunnable, timeoutMs)
    }

    private fun loadRewardedAd(context: Context) {
        val adUnitId: String =
            if (AdConfig.isDebugModeEnabled) {
                "ca-app-pub-3940256099942544/5224354917"
            } else {
                if (AdConfig.instance.rewardedAdUnitId != 0) {
                    context.getString(AdConfig.instance.rewardedAdUnitId)
                } else {
                    EventLogger.logEvent("none_unit_rewarded_ads")
                    "none-admob-id"
                }
            }
        val adRequest = AdManagerAdRequest.Builder().build()
        RewardedAd.load(context, adUnitId, adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    retryCount = 0
                    // Only the first claim of the loading flag attaches the paid listener, cancels
                    // the timeout and notifies the listener. If the timeout already fired, the ad
                    // is still stored in rewardedAd, but the listener is not told.
                    if (loading.compareAndSet(false, true)) {
                        val adManagerInterstitialAd: RewardedAd? = rewardedAd
                        adManagerInterstitialAd?.setOnPaidEventListener { adValue ->
                            paidListener?.onPaid(
                                adValue,
                                adManagerInterstitialAd
                            )
                        }

                        if (autoRetry) mainHandler.removeCallbacks(timeoutRunnable)
                        val l = listener
                        // A listener of any other AdLoadListener type is not told about the load.
                        if (l is RewardedAdCallback) {
                            l.onLoaded(this@RewardedAdManager, ad)
                        }

                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Retry right away while under the retry limit and inside the retry window.
                    retryCount++
                    val currentTime = System.currentTimeMillis()
                    val timeDiff = currentTime - lastLoadTime
                    // lastLoadTime is set when the manager is built, so the window counts from
                    // construction. A sixth failure, or any failure at 8000 ms or later, falls
                    // through to notifyFailure.
                    if (retryCount <= maxRetries && timeDiff < retryWindowMs) {

                        loadRewardedAd(context)
                        EventLogger.logEvent("AdmobRewarded_retry_load", Bundle().apply {
                            putString("retry_time", retryCount.toString())
                        })
                    } else {
                        EventLogger.logEvent("AdmobRewarded_FailedToLoad")
                        // notifyFailure reports only if the timeout has not already done so.
                        notifyFailure()
                    }

                }
            }
        )
    }

    fun show(activity: Activity?, fullScreenContentCallback: FullScreenContentCallback): Boolean {
        if (activity == null) return false
        return showInternal(activity, fullScreenContentCallback)
    }

    private fun showInternal(activity: Activity, callback: FullScreenContentCallback): Boolean {
        // Returns false when no ad has loaded yet. True means show was requested, not that the ad
        // was displayed.
        val ad = rewardedAd ?: return false

        // Wrapping the caller's callback adds logging, and the release on dismissal, without the
        // caller having to do either.
        ad.fullScreenContentCallback = RewardedFullScreenCallback(callback)

        rewardedAd?.show(activity, object : OnUserEarnedRewardListener {
            override fun onUserEarnedReward(rewardItem: RewardItem) {
                // rewardEarned is only ever set to true here, and nothing in these classes resets
                // it.
                rewardEarned = true
            }

        })
        return true
    }

    class RewardedFullScreenCallback(private val callback: FullScreenContentCallback) :
        FullScreenContentCallback() {

        override fun onAdClicked() {
            callback.onAdClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            callback.onAdDismissedFullScreenContent()
            // Ads are released through AdManager only after the caller's handler has run.
            AdManager.releaseAds()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            callback.onAdFailedToShowFullScreenContent(adError)
            EventLogger.logEvent("BRewarded_FailedToShow", Bundle().apply {
                putString("type", "Admob")
            })
        }

        override fun onAdImpression() {
            callback.onAdImpression()
            EventLogger.logEvent("BRewarded_impr", Bundle().apply {
                putString("type", "Admob")
            })
            EventLogger.logEvent("rewarded_ad_impr")
        }

        override fun onAdShowedFullScreenContent() {
            callback.onAdShowedFullScreenContent()
        }
    }

    companion object {
        /**
         * A null context fails at once through the callback. Otherwise each call builds a new
         * manager with autoRetry on. That manager reaches the caller through onLoaded and must be
         * kept in order to call show.
         */
        @JvmStatic
        fun loadAd(context: Context?, loadCallback: RewardedAdCallback) {
            if (context == null) {
                loadCallback.onLoadFailed()
                return
            }
            val rewardedAdManager = RewardedAdManager()
            rewardedAdManager.load(context, loadCallback)
        }
    }
}
