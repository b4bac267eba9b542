/*
 * Writes debug messages to Logcat, all under the fixed AppLogger tag.
 */
package app.util2;

import android.util.Log;

public class AppLogger {
    public static final String TAG = "AppLogger";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
