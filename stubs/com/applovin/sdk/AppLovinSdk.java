// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdk (not served by Maven Central).
// Initialization completes at once with an empty configuration; no ad network is started.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk();
    }

    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration() { });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
