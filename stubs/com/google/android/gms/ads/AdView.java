// Stand-in for the Google Mobile Ads SDK's banner view com.google.android.gms.ads.AdView (not
// served by Maven Central). It stays empty: each load reports "no fill" to its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdListener listener = adListener;
        if (listener != null) {
            AdStandIn.later(() -> listener.onAdFailedToLoad(AdStandIn.noFill()));
        }
    }

    public void destroy() {
    }
}
