// Stands in for IronSource's IronSourceUtils: only its SDK version, which is the stand-in's own.
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {

    private IronSourceUtils() {
    }

    public static String getSDKVersion() {
        return "7.9.0";
    }
}
