package adlib;

import android.content.Context;

import app.util2.PrefsHelper;

/**
 * The stored switch of the rate-app prompt: off once the user has gone to rate the app.
 */
public final class CacheCleaner {
    public static final String KEY_RATE_ENABLED = "rate_app_enabled";

    private CacheCleaner() {
    }

    public static void setEnabled(Context context, boolean enabled) {
        PrefsHelper.getPrefs(context).edit().putBoolean(KEY_RATE_ENABLED, enabled).apply();
    }
}
