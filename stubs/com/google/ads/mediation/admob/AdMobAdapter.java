// Stand-in for the Google Mobile Ads SDK's com.google.ads.mediation.admob.AdMobAdapter: only the
// class that AdRequest.Builder.addNetworkExtrasBundle names for AdMob's own extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
