// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdValue (the paid-event
// value; never reported, since no ad is ever served).
package com.google.android.gms.ads;

public class AdValue {
}
