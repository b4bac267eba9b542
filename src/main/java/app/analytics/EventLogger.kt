package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics events, sent to Firebase Analytics once init has run at app start. Kotlin
 * callers also reach it as EventLogger.instance or EventLogger.logger.
 */
object EventLogger {
    private var analytics: FirebaseAnalytics? = null

    @JvmStatic
    val instance: EventLogger
        get() = this

    @JvmStatic
    val logger: EventLogger
        get() = this

    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        analytics?.logEvent(name, params)
    }
}
