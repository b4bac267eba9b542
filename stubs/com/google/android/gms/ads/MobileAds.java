// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.MobileAds (not served by
// Maven Central). Initialization always completes, on the main thread after the call returns.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdStandIn.later(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
