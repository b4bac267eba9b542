package q9;

import android.util.Log;

/**
 * Log output of the ad library (AdConfig's settings and init steps).
 */
public final class Logger {
    private static final String TAG = "BLib";

    private Logger() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
