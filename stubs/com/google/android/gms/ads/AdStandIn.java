// Part of the stand-in for the Google Mobile Ads SDK (not served by Maven Central): how every
// stand-in ad load ends. No ad is ever served: a load reports ERROR_CODE_NO_FILL to the callback
// it was given, and callbacks run on the main thread after the call has returned.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdStandIn {
    private AdStandIn() {
    }

    public static void later(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
