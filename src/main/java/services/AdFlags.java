package services;

import com.alroren.core.AdManager;

/**
 * Which full-screen ad path the setup screens take: the preloaded interstitial when one is ready,
 * otherwise the fallback that requests one on the spot.
 */
public final class AdFlags {
    private AdFlags() {
    }

    public static boolean isEnabled() {
        return AdManager.isAdReady();
    }
}
