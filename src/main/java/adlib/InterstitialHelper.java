package adlib;

import android.app.Activity;

import com.alroren.core.AdManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.soltara.cyrevio.application.MyApplication;

/**
 * Shows an interstitial (not to VIP users) and then runs the continuation: after the ad is closed,
 * or at once when no ad is shown.
 */
public final class InterstitialHelper {
    private InterstitialHelper() {
    }

    public static void show(Activity activity, Runnable onDone) {
        if (MyApplication.isReady()) {
            onDone.run();
            return;
        }
        AdManager.showInterstitial(activity, "interstitial_helper", new AdListener() {
            @Override
            public void onAdClosed() {
                onDone.run();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onDone.run();
            }
        }, false);
    }
}
