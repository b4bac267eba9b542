package s9;

import android.content.Context;

/**
 * Turns an ad unit's string resource id (as AdConfig holds it) into the unit id itself.
 */
public final class AdIdResolver {
    private AdIdResolver() {
    }

    /** The unit id, or "none" for a unit whose resource id was never set (0). */
    public static String resolve(Context context, int resId) {
        return resId != 0 ? context.getString(resId) : "none";
    }
}
