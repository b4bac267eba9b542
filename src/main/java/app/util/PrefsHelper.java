/*
 * Reads and writes single values in one private SharedPreferences file named DEFAULT_PREF_NAME.
 * Each read returns a fixed default when the key is absent, and each write commits one key with
 * apply.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static final int SORT_OPTION_0 = 0;
    public static final int SORT_OPTION_1 = 1;
    public static final int SORT_OPTION_2 = 2;
    public static final int SORT_OPTION_3 = 3;
    public static final String SORT_BY_KEY = "photoEditor.KEY_SORT_BY";

    public static final String DEFAULT_PREF_NAME = "photoEditor.DEF_NAME_PREF";
    public static final int DEFAULT_SORT_ORDER = SORT_OPTION_0;
    public static final long DEFAULT_LONG = 0;
    public static final long DEFAULT_TIMESTAMP = 0;
    public static final boolean DEFAULT_FLAG = false;

    public static boolean readBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, DEFAULT_FLAG);
    }

    /**
     * Same as readBoolean, except that a missing key counts as true.
     */
    public static boolean readBooleanTrue(Context context, String key) {
        return getPrefs(context).getBoolean(key, true);
    }

    /**
     * readFloat and readInt return 0 for a missing key, and readLong returns DEFAULT_LONG.
     */
    public static float readFloat(Context context, String key) {
        return getPrefs(context).getFloat(key, 0);
    }

    public static int readInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static long readLong(Context context, String key) {
        return getPrefs(context).getLong(key, DEFAULT_LONG);
    }

    /**
     * Every read and write goes through this one file, so keys share a single namespace.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String key) {
        // Returns null when the key has never been written.
        return getPrefs(context).getString(key, null);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        // apply changes the in-memory value at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void writeFloat(Context context, String key, float value) {
        getPrefs(context).edit().putFloat(key, value).apply();
    }

    public static void writeInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void writeLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void writeString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
