package services;

import android.app.Activity;

import com.alroren.core.AdManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.soltara.cyrevio.application.MyApplication;

import kotlin.Unit;

/**
 * With no interstitial preloaded, requests a full-screen ad now and shows it once it has loaded
 * (not to VIP users). Without an ad the screen simply goes on.
 */
public final class FallbackAdPresenter {
    private FallbackAdPresenter() {
    }

    public static void showAd(Activity activity) {
        if (MyApplication.isReady()) return;
        AdManager.showFullScreenAd(activity, new FullScreenContentCallback() {
        }, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }
}
