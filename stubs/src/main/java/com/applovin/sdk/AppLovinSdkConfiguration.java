// Stands in for AppLovin's AppLovinSdkConfiguration: what initialization hands its listener.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {

    AppLovinSdkConfiguration() {
    }
}
