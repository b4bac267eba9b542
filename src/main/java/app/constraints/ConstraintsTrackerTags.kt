/*
 * Holds one log tag, built by WorkManager's Logger with its standard prefix.
 */
package app.constraints

import androidx.work.Logger as WorkLogger

object ConstraintsTrackerTags {
    val TAG: String = WorkLogger.tagWithPrefix("WorkConstraintsTracker")
}
