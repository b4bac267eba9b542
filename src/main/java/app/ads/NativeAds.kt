/*
 * Loads native ads through the Google Mobile Ads AdLoader and fills a NativeAdView layout with an
 * ad's assets. A caller first calls loadNativeAd, which reports each loaded NativeAd through its
 * callback, and then passes that ad to bindNativeAdView together with an inflated NativeAdView.
 * The object keeps no state between these calls, so the caller holds the ad it receives.
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.analytics.EventLogger
import com.framestudio.familyframecollage.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAds {
    /**
     * Builds a single AdLoader and sends a single AdRequest per call. Successes go to onAdLoaded
     * and failures go to onAdFailedToLoad, which is not given the LoadAdError.
     */
    @JvmStatic
    fun loadNativeAd(
        context: Context?,
        adUnitId: String?,
        onAdLoaded: (NativeAd) -> Unit,
        onAdFailedToLoad: () -> Unit,
        mediaAspectRatio: Int = 3
    ) {
        // With a null context or ad unit id, nothing is requested and neither callback runs, so a
        // caller waiting on one of them gets no answer.
        if (adUnitId == null || context == null) {
            return
        }
        val builder = AdLoader.Builder(context, adUnitId)
        // Video ads in the native ad start with sound on, and custom playback controls are
        // requested.
        val videoOptions: VideoOptions = VideoOptions.Builder()
            .setStartMuted(false)
            .setCustomControlsRequested(true)
            .build()
        val adOptions = NativeAdOptions.Builder()
            .setMediaAspectRatio(mediaAspectRatio)
            .setVideoOptions(videoOptions)
            .build()
        builder.withNativeAdOptions(adOptions)
        // Each NativeAd the loader delivers goes straight to the caller's callback.
        builder.forNativeAd { onAdLoaded(it) }
        // This listener only logs analytics events for impressions and loads; failures are
        // forwarded to the caller.
        val adListener: AdListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                onAdFailedToLoad()
            }

            override fun onAdImpression() {
                EventLogger.logEvent("native_ad_impr")
            }

            override fun onAdLoaded() {
                EventLogger.logEvent("full_native_ad_loaded")
            }
        }
        builder.withAdListener(adListener)
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Each optional asset view is looked up in the layout, filled and registered only if the
     * layout contains it. A null adView makes the call do nothing.
     */
    fun bindNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView?,
        showMedia: Boolean = true
    ) {
        if (adView == null) return
        val headlineView = adView.findViewById<TextView>(R.id.ad_headline)
        if (headlineView != null) {
            headlineView.text = nativeAd.headline
            adView.headlineView = headlineView
        }
        val callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)
        if (callToActionView != null) {
            callToActionView.text = nativeAd.callToAction
            adView.callToActionView = callToActionView
        }
        val iconView = adView.findViewById<ImageView>(R.id.ad_icon)
        if (iconView != null) {
            // An ad without an icon hides the icon view, but the view is still registered with the
            // ad view.
            if (nativeAd.icon == null) {
                iconView.visibility = View.GONE
            } else {
                iconView.setImageDrawable(nativeAd.icon!!.drawable)
            }
            adView.iconView = iconView
        }
        val bodyView = adView.findViewById<TextView>(R.id.ad_body)
        if (bodyView != null) {
            bodyView.text = nativeAd.body
            adView.bodyView = bodyView
        }

        // Star rating takes precedence over the advertiser name
        val ratingBar = adView.findViewById<RatingBar>(R.id.ad_stars)!!
        val textView = adView.findViewById<TextView>(R.id.ad_advertiser)!!
        // The layout must contain ad_stars and ad_advertiser, since the !! lookups above throw
        // otherwise. With no rating and no advertiser, the rating bar is GONE and the advertiser
        // text is INVISIBLE, so it still keeps its space. With a rating of 4.5 the bar shows 4.5
        // and the advertiser text is GONE.
        if (nativeAd.starRating == null) {
            ratingBar.visibility = View.GONE
            if (nativeAd.advertiser == null) {
                textView.visibility = View.INVISIBLE
            } else {
                textView.text = nativeAd.advertiser
                textView.visibility = View.VISIBLE
            }
        } else {
            ratingBar.rating = nativeAd.starRating!!.toFloat()
            ratingBar.visibility = View.VISIBLE
            textView.visibility = View.GONE
        }
        adView.starRatingView = ratingBar
        adView.advertiserView = textView

        // When showMedia is false, no media view is registered, even if the layout has one.
        if (showMedia) {
            val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            if (mediaView != null) {
                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                adView.mediaView = mediaView
            }
        }
        adView.visibility = View.VISIBLE
        // The ad is attached last, after every asset view has been assigned, because the SDK uses
        // the views registered at that point.
        adView.nativeAd = nativeAd
    }
}
