// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.VideoOptions.
package com.google.android.gms.ads;

public class VideoOptions {
    private VideoOptions() {
    }

    public static class Builder {
        /**
         * Ignores its argument; the SDK's builder keeps it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public Builder setCustomControlsRequested(boolean customControlsRequested) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
