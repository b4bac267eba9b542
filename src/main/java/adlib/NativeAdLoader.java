package adlib;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdBinder;
import app.ads2.NativeAdManager;
import kotlin.Unit;

/**
 * Loads one native ad for a screen. The ad joins NativeAdManager's shared cache (preload), and with
 * autoShow it is bound into the given view, which is hidden when no ad comes.
 */
public class NativeAdLoader {

    public static class Builder {
        private final AppCompatActivity activity;
        private final String adUnitId;
        private final NativeAdView adView;
        public boolean preload = false;
        public boolean autoShow = true;

        public Builder(AppCompatActivity activity, String adUnitId, NativeAdView adView) {
            this.activity = activity;
            this.adUnitId = adUnitId;
            this.adView = adView;
        }

        public void load() {
            if (!preload && !autoShow) return;
            NativeAdManager.loadAd(activity, adUnitId, ad -> {
                if (autoShow) AdBinder.bindNativeAd(ad, adView, true, true);
                return Unit.INSTANCE;
            }, () -> {
                if (autoShow) AdBinder.bindNativeAd(null, adView, true, true);
                return Unit.INSTANCE;
            });
        }
    }
}
