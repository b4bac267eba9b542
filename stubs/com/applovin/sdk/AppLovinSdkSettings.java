// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdkSettings (not served by Maven Central).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
