/*
 * Holds the load state that a subclass shares with its timeout, so the listener hears of a failed
 * load at most once per attempt. The subclass resets loading and attemptCount before each load.
 * notifyFailure and the timeout both report through onLoadFailed, and each leaves attemptCount at
 * loadLimit or beyond, so whichever comes second stays silent.
 */
package app.ads2

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseAdManager(private val adType: AdType, val autoRetry: Boolean) {

    var rewardEarned = false


    var listener: AdLoadListener<*, *>? = null
    private val tag = "BaseAdManager"

    val timeoutMs = 8000L
    val retryDelayMs = 300L
    val loadLimit = 1

    val loading = AtomicBoolean(false)
    val attemptCount = AtomicInteger(0)
    val mainHandler: Handler =
        Handler(Looper.getMainLooper())

    var retryCount = 0
    val maxRetries = 5
    var lastLoadTime: Long = System.currentTimeMillis()
    val retryWindowMs = 8000L


    // Reports a failure once if no ad has loaded before the timeout.
    val timeoutRunnable = Runnable {
        handleTimeout(this)
    }

    fun notifyFailure() {
        if (attemptCount.incrementAndGet() == loadLimit) {
            if (autoRetry) {
                mainHandler.removeCallbacks(timeoutRunnable)
            }
            listener?.onLoadFailed()
        }
    }

    open fun clearListener() {
        listener = null
    }
    companion object{
        private fun handleTimeout(adManager: BaseAdManager) {
            // Claiming the loading flag here also stops a late successful load from reaching the
            // listener, because the loaded callback needs the same flag to flip from false.
            if (adManager.attemptCount.get() != adManager.loadLimit && adManager.loading.compareAndSet(false, true)) {
                adManager.attemptCount.set(adManager.loadLimit)
                adManager.listener?.onLoadFailed()
            }
        }
    }

}
