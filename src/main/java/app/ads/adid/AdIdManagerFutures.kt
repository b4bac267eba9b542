package app.ads.adid

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.adid.AdId as AdIdInfo
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

/**
 * Helper for Requesting Advertising ID API for ListenableFuture callers.
 *
 */
abstract class AdIdManagerFutures {
    /**
     * Returns a future of the AdIdInfo.
     * <p>Requires permission {@code "android.permission.ACCESS_ADSERVICES_AD_ID"}.
     */
    @RequiresPermission(value = "android.permission.ACCESS_ADSERVICES_AD_ID")
    abstract fun getAdIdAsync(): ListenableFuture<AdIdInfo>

    /**
     * Only built by create, and always with a non-null manager.
     */
    private class Api33Ext4JavaImpl(
        private val mAdIdManager: AdIdManager
    ) : AdIdManagerFutures() {
        @DoNotInline
        @RequiresPermission(value = "android.permission.ACCESS_ADSERVICES_AD_ID")
        override fun getAdIdAsync(): ListenableFuture<AdIdInfo> {
            // Each call gets a new scope with no parent job, so the lookup is tied to no
            // lifecycle. getAdId runs on the Default dispatcher.
            return CoroutineScope(Dispatchers.Default).async {
                mAdIdManager.getAdId()
            }.asListenableFuture()
        }
    }

    companion object {
        /**
         * Obtains an instance of [AdIdManagerFutures].
         *
         * @param context The context will be used to obtain the AdIdManager instance(e.g. Activity
         * context or App context)
         *
         * @return An instance of [AdIdManagerFutures] if an AdIdManager could be obtained,
         * otherwise null.
         */
        @JvmStatic
        public fun create(context: Context): AdIdManagerFutures? {
            // A null from AdIdManager.create becomes a null result rather than an exception, so
            // callers must handle that case.
            val adidManager = AdIdManager.obtain(context)
            return if (adidManager != null) {
                Api33Ext4JavaImpl(adidManager)
            } else null
        }
    }
}
