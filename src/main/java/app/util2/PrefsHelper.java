/*
 * Reads and writes the app's settings in one private SharedPreferences file named by PREFS_NAME:
 * the language, the premium flag, the intro flag, the rate-prompt time, the cache-cleanup flag,
 * and any long or string by key. Every setter commits with apply, which updates the in-memory
 * values at once and writes to disk in the background.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static final String KEY_FIRST_TIME_SHOW_INTRO = "first_time_show_intro";
    public static final String KEY_HAS_PREMIUM = "has_premium";
    public static final String KEY_LANGUAGE = "key_language";
    public static final String PREFS_NAME = "photo_family";
    public static final String KEY_ASK_RATE_TIME = "ask_rate_time";
    public static final String KEY_CACHE_CLEANUP_PENDING = "cache_cleanup_pending";

    /**
     * Returns an empty string when no language has been stored.
     */
    public static String getLanguage(Context context) {
        return getPrefs(context).getString(KEY_LANGUAGE, "");
    }

    /**
     * Works for any key, including KEY_ASK_RATE_TIME, which getAskRateTime reads with a default of
     * 0.
     */
    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; every accessor in this class goes through here.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, 0);
    }

    /**
     * Generic string read; a key stored as another type makes getString throw.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    /**
     * False until setPremium stores true.
     */
    public static boolean isPremium(Context context) {
        return getPrefs(context).getBoolean(KEY_HAS_PREMIUM, false);
    }

    /**
     * Defaults to true, so the intro counts as unseen until setFirstTimeShowIntro(false) is
     * called.
     */
    public static boolean isFirstTimeShowIntro(Context context) {
        return getPrefs(context).getBoolean(KEY_FIRST_TIME_SHOW_INTRO, true);
    }

    public static void setFirstTimeShowIntro(Context context, boolean value) {
        getPrefs(context).edit().putBoolean(KEY_FIRST_TIME_SHOW_INTRO, value).apply();
    }

    public static void setLanguage(Context context, String languageCode) {
        getPrefs(context).edit().putString(KEY_LANGUAGE, languageCode).apply();
    }

    public static void setLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static void setPremium(Context context, boolean value) {
        getPrefs(context).edit().putBoolean(KEY_HAS_PREMIUM, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * When the rate prompt was last put off, in ms; 0 until saveAskRateTime stores a time.
     */
    public static long getAskRateTime(Context context) {
        return getPrefs(context).getLong(KEY_ASK_RATE_TIME, 0L);
    }

    public static void saveAskRateTime(Context context, long time) {
        getPrefs(context).edit().putLong(KEY_ASK_RATE_TIME, time).apply();
    }

    /**
     * True until the one-time cache cleanup has run and cleared it.
     */
    public static boolean isCacheCleanupPending(Context context) {
        return getPrefs(context).getBoolean(KEY_CACHE_CLEANUP_PENDING, true);
    }

    /**
     * Passing false marks the one-time cleanup as done.
     */
    public static void setCacheCleanupPending(Context context, boolean value) {
        getPrefs(context).edit().putBoolean(KEY_CACHE_CLEANUP_PENDING, value).apply();
    }
}
