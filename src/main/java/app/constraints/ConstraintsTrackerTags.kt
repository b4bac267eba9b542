package app.constraints

import logging.WorkLogger

object ConstraintsTrackerTags {
    /**
     * Built once, on first access to the object, then reused.
     */
    val TAG: String = WorkLogger.tagWithPrefix("WorkConstraintsTracker")
}
