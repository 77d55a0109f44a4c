// Stands in for AppLovin's AppLovinSdkSettings: keeps the verbose-logging switch.
package com.applovin.sdk;

public final class AppLovinSdkSettings {

    private boolean verboseLogging;

    AppLovinSdkSettings() {
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
