// Stands in for Pangle's TTAdManager: only its SDK version.
package com.bytedance.sdk.openadsdk;

public interface TTAdManager {
    String getSDKVersion();
}
