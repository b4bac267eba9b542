// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.nativead.NativeAdOptions.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Both setters here ignore their argument, unlike the SDK's builder, which keeps them.
 */
public class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static class Builder {
        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            return this;
        }

        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
