package app.debug;

import android.util.Log;

public class DebugLog {

    /**
     * Logs message followed by value under tag, e.g. log("priority: ", 3, "xxx") gives "priority: 3".
     */
    public static void log(String message, int value, String tag) {
        Log.d(tag, message + value);
    }
}
