// Stand-in for the Google Mobile Ads SDK's native-ad loader com.google.android.gms.ads.AdLoader
// (not served by Maven Central). It loads nothing: each load reports "no fill" to its AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            AdStandIn.later(() -> adListener.onAdFailedToLoad(AdStandIn.noFill()));
        }
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        loadAd(adRequest);
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
