// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdSize (not served by Maven
// Central).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public AdSize(int width, int height) {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
