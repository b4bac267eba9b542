// Stand-in for the Google Mobile Ads SDK's InitializationStatus (not served by Maven Central): no
// mediation adapter to report on.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
