package services;

import android.app.Activity;

import app.util2.VipManager;

/**
 * Shows the preloaded interstitial (not to VIP users).
 */
public final class AdPresenter {
    private AdPresenter() {
    }

    public static void showAd(Activity activity) {
        VipManager.showInterstitial(activity);
    }
}
