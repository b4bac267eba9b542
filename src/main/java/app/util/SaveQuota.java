package app.util;

import android.content.Context;

import app.util2.PrefsHelper;

/**
 * The free-save quota of the become-VIP gate while force-buy is on: each locked save that asks
 * counts one, until max have been counted; a watched rewarded ad resets the count.
 */
public class SaveQuota {
    private static final String KEY_SAVE_COUNT = "save_quota_count";

    /**
     * Returns true when the quota is used up (max saves already counted); otherwise counts this
     * save and returns false.
     */
    public static boolean checkLimit(Context context, int max) {
        int count = PrefsHelper.getPrefs(context).getInt(KEY_SAVE_COUNT, 0);
        if (count >= max) return true;
        PrefsHelper.getPrefs(context).edit().putInt(KEY_SAVE_COUNT, count + 1).apply();
        return false;
    }

    public static void reset(Context context) {
        PrefsHelper.getPrefs(context).edit().putInt(KEY_SAVE_COUNT, 0).apply();
    }
}
