package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.PrefsHelper;

/**
 * Stored settings read without a Context (the remote-config values that RemoteConfig reads), in
 * the app's preferences file. AppInitializer calls init with the application at start.
 */
public class Prefs {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = PrefsHelper.getPrefs(context.getApplicationContext());
    }

    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
