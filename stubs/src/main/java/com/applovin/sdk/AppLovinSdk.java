// Stands in for AppLovin's AppLovinSdk: one SDK instance for the app.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {

    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }
}
