// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (not served by Maven
// Central). No ad is ever served, so a request keeps nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** The error code every stand-in load reports: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
