// Stands in for AppLovin's AppLovinSdk: one SDK instance for the app, keeping the settings,
// mediation provider and user id it is given; initializeSdk reports initialized on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppLovinSdk {

    public static final String VERSION = "12.1.0";

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;
    private String userIdentifier;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /**
     * Ignores the context; always reports success with an empty configuration.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    /**
     * Only logs here; the real SDK opens its debugger screen.
     */
    public void showMediationDebugger() {
        Log.d("AppLovinSdk", "mediation debugger: provider " + mediationProvider + ", user " + userIdentifier);
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
