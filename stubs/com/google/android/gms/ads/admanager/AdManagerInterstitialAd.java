// Stand-in for the Google Mobile Ads SDK's AdManagerInterstitialAd (not served by Maven Central).
// A load never yields an ad: it reports "no fill" to its callback.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdStandIn;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback loadCallback) {
        AdStandIn.later(() -> loadCallback.onAdFailedToLoad(AdStandIn.noFill()));
    }
}
