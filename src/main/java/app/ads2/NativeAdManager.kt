/*
 * Keeps one shared cache of loaded native ads, each stamped with its load time, and hands out a
 * random one on request. loadNativeAd's loader appends each arriving ad while holding a lock on
 * the cache. pickAd reads under the same lock and queues a refill 500 ms later when the cache is
 * empty or the chosen ad has expired. The companion's loadAd runs one-off loads that both feed the
 * cache and report to the caller, and it falls back to a cached ad when its load fails.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.analytics.EventLogger
import com.alroren.core.AdConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.random.Random
import nk.i0_2

class NativeAdManager private constructor() {
    /**
     * Each entry pairs an ad with the millisecond time it was added. Entries are removed only when
     * pickAd picks them after they have expired.
     */
    private val cachedAds = ArrayList<Pair<NativeAd, Long>>()
    private val random = Random(System.currentTimeMillis())
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Counts failures from loadNativeAd's loader since the last loaded ad, because a loaded ad
     * resets it to zero.
     */
    private var failedLoads = 0
    private val maxFailures = 5

    /**
     * Returns null both on an empty cache and on any exception, so callers cannot tell a miss from
     * an error. An empty cache also queues a load of one ad.
     */
    private fun pickAd(context: Context): NativeAd? {
        synchronized(cachedAds) {
            try {
                if (cachedAds.isEmpty()) {
                    mainHandler.postDelayed({
                        loadNativeAd(context, DEFAULT_AD_COUNT)
                        EventLogger.logEvent("load_more_native_ad")
                    }, 500)
                    return null
                }

                val randomIndex = random.nextInt(0, cachedAds.size)
                val (ad, timestamp) = cachedAds[randomIndex]

                // Expired ads are dropped from the cache but still returned this time.
                val currentTime = System.currentTimeMillis()
                // For example, an ad stored at time 0 and picked 660000 ms later exceeds the
                // 600000 ms limit, so it is removed and a new load is queued.
                if (currentTime - timestamp > CACHE_TTL_MS) {
                    cachedAds.removeAt(randomIndex)
                    mainHandler.postDelayed({
                        loadNativeAd(context, DEFAULT_AD_COUNT)
                        EventLogger.logEvent("load_more_native_ad")
                    }, 500)
                }

                return ad
            } catch (e: Exception) {
                return null
            }
        }
    }

    fun loadNativeAd(context: Context?, count: Int = DEFAULT_AD_COUNT) {
        // Only an Activity context starts a load. Any other context, including null, is ignored
        // silently.
        if (context !is Activity) return

        // Outside debug mode the unit id comes from a string resource. A resource id of 0 means
        // none is configured: this is logged, and the load still goes ahead with the literal id
        // "none".
        val adUnitId = if (AdConfig.isDebugModeEnabled) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            if (AdConfig.instance.nativeAdUnitId != 0) {
                context.getString(AdConfig.instance.nativeAdUnitId)
            } else {
                EventLogger.logEvent("none_unit_native_ads")
                "none"
            }
        }

        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad: NativeAd? ->
                synchronized(cachedAds) {
                    ad?.let {
                        // A success resets the failure count, so a later run of failures gets the
                        // full number of retries.
                        failedLoads =0
                        // The stored time starts the ad's expiry clock that pickAd checks.
                        cachedAds.add(Pair(ad, System.currentTimeMillis()))
                        EventLogger.logEvent("native_ad_loaded")
                    }
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                   failedLoads++
                    if (failedLoads > maxFailures) {
                        EventLogger.logEvent("native_ad_failed_load")
                    } else if (cachedAds.isEmpty()) {
                        loadNativeAd(context, DEFAULT_AD_COUNT)
                        EventLogger.logEvent("native_ad_retry_load", Bundle().apply {
                            putString("retry_time", failedLoads.toString())
                        })
                    }
                }
                override fun onAdImpression() {
                    EventLogger.logEvent("native_ad_impr")
                }
            })
            .build()

        // A count above one asks the loader for several ads in one request. Otherwise a single ad
        // is requested.
        if (count > DEFAULT_AD_COUNT) {
            val adRequest = AdManagerAdRequest.Builder().build()
            adLoader.loadAds(adRequest, count)
        } else {
            adLoader.loadAd(AdManagerAdRequest.Builder().build())
        }

        EventLogger.logEvent("load_native_ad")
    }

    companion object {
        private const val DEFAULT_AD_COUNT = 1

        private const val CACHE_TTL_MS =10*60*1000;
        /**
         * The single shared instance is created when the companion is first initialised.
         */
        private val instance: NativeAdManager = run {
            NativeAdManager()
        }

        @JvmStatic
        fun getInstance(): NativeAdManager {
            return instance
        }

        @JvmStatic
        fun preload(context: Context?) {
            getInstance().loadNativeAd(context, DEFAULT_AD_COUNT)
        }

        @JvmStatic
        fun preloadActivity(activity: Activity?) {
            getInstance().loadNativeAd(activity)
        }

        @JvmStatic
        fun getNativeAd(context: Context): NativeAd? {
            return getInstance().pickAd(context)
        }

        @JvmStatic
        fun getNativeAdFromActivity(context: Activity): NativeAd? {
            return getInstance().pickAd(context)
        }

        @JvmStatic
        fun isCacheEmpty(): Boolean {
            return getInstance().cachedAds.isEmpty()
        }

        /**
         * Runs a separate load for the given unit id; a null activity does nothing and neither
         * callback fires. A loaded ad goes into the shared cache as well as to onAdLoaded, so
         * pickAd may later hand the same ad out again.
         */
        @JvmStatic
        fun loadAd(
            activity: Activity?,
            adUnitId: String,
            onAdLoaded: (NativeAd) -> Unit,
            onAdFailedToLoad: () -> Unit
        ) {
            activity?.let {
                val adLoader = AdLoader.Builder(activity, adUnitId)
                    .forNativeAd { ad: NativeAd? ->
                        ad?.let {
                            getInstance().cachedAds.add(Pair(ad, System.currentTimeMillis()))
                            onAdLoaded(ad)
                        }
                    }
                    .withAdListener(NativeAdLoadListener(onAdFailedToLoad, onAdLoaded))
                    .build()

                val adRequest = AdRequest.Builder().build()
                adLoader.loadAd(adRequest)
            }
        }


        /**
         * The ad itself reaches the caller through the loader's forNativeAd handler, so onAdLoaded
         * here only logs. Both callbacks are held so that a failure can still end in a success.
         */
        private class NativeAdLoadListener(
            private val failureCallback: () -> Unit,
            private val successCallback: (NativeAd) -> Unit
        ) : AdListener() {

            // On failure, falls back to an ad from the shared cache when one is available.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                if (getInstance().cachedAds.isEmpty()) {
                    EventLogger.logEvent("native_ad_failed_load")
                    failureCallback()
                    return
                }
                val (ad, _) = i0_2.w2(getInstance().cachedAds)
                successCallback(ad)
                EventLogger.logEvent("native_ad_loaded")
            }

            override fun onAdImpression() {
                EventLogger.logEvent("native_ad_impr")
            }

            override fun onAdLoaded() {
                EventLogger.logEvent("native_ad_loaded")
            }
        }
    }
}
