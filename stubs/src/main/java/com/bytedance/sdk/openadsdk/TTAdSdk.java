// Stands in for Pangle's TTAdSdk: only the ad manager, whose SDK version is the stand-in's own.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {

    private static final TTAdManager MANAGER = () -> "5.8.0.8";

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
