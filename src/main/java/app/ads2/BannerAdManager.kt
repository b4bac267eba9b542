/*
 * Creates and starts a banner for a screen in one call. create picks the ad unit and size, then
 * hooks a listener that shows or hides the container. It swaps the AdView into the container and
 * requests an ad, adding a collapsible extra when asked. The returned manager only holds the
 * AdView, and loading finishes later through the listener.
 */
package app.ads2

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.analytics.EventLogger
import com.alroren.core.AdConfig
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import s9.AdIdResolver

/**
 * A banner in its container: the container shows once an ad has loaded and is hidden when the load
 * fails.
 */
class BannerAdManager private constructor(val adView: AdView) {

    companion object {
        @JvmStatic
        fun create(
            activity: Activity,
            container: FrameLayout,
            collapsible: Boolean,
            isAdaptive: Boolean,
            position: AdPosition
        ): BannerAdManager {
            val adView = AdView(activity)
            // In debug mode a fixed unit id is used; otherwise the configured banner id is passed
            // through AdIdResolver.
            adView.setAdUnitId(
                if (AdConfig.isDebugModeEnabled) {
                    "ca-app-pub-3940256099942544/6300978111"
                } else {
                    AdIdResolver.resolve(activity, AdConfig.instance.bannerAdUnitId)
                }
            )
            // An adaptive banner spans the screen width; otherwise the standard 320x50 banner.
            val metrics = activity.resources.displayMetrics
            adView.setAdSize(
                if (isAdaptive) {
                    // The width is given in dp: 1080 px at density 2.75 gives 392.7, which is
                    // truncated to 392.
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(
                        activity, (metrics.widthPixels / metrics.density).toInt()
                    )
                } else AdSize.BANNER
            )
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    container.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    container.visibility = View.GONE
                    EventLogger.logEvent("banner_ad_failed_load")
                }
            })
            // Clearing first keeps a repeated create on the same container from stacking banners.
            container.removeAllViews()
            container.addView(adView)

            val request = AdRequest.Builder()
            // The extra is only added for a collapsible banner with a real position; BOTTOM
            // becomes the value "bottom".
            if (collapsible && position != AdPosition.NONE) {
                request.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
                    putString("collapsible", position.name.lowercase())
                })
            }
            adView.loadAd(request.build())
            return BannerAdManager(adView)
        }
    }
}
