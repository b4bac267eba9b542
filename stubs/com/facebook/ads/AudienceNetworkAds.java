// Stand-in for Meta's Audience Network SDK entry com.facebook.ads.AudienceNetworkAds (not served by
// Maven Central). Initialization reports at once that the network is not available.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Starts nothing and, when a listener is set, reports a fixed failure at once, unlike the
         * real SDK, which initializes the network.
         */
        public void initialize() {
            if (listener == null) return;
            listener.onInitialized(new InitResult() {
                @Override
                public boolean isSuccess() {
                    return false;
                }

                @Override
                public String getMessage() {
                    return "Audience Network is not part of this build";
                }
            });
        }
    }
}
