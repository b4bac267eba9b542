package s9;

import android.app.Activity;

import com.alroren.core.AdConfig;

import app.util2.RemoteConfig;

/**
 * First step of AdConfig.initializeAds: hands the remote-config ad settings (intervals,
 * collapsible banner) to the shared AdConfig that the ad managers read.
 */
public final class AdInitHelper {
    private AdInitHelper() {
    }

    public static void init(Activity activity) {
        AdConfig config = AdConfig.getInstance();
        config.setInterAdIntervalTime(RemoteConfig.getAdInterval());
        config.setForceAdIntervalTime(RemoteConfig.getForceAdInterval());
        config.setExtraTimeToShowAd(RemoteConfig.getExtraAdInterval());
        config.setUseCollapsibleBanner(RemoteConfig.isUseCollapsibleBanner());
    }
}
