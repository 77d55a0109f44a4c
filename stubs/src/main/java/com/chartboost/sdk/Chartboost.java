// Stands in for Chartboost's Chartboost: only its SDK version, which is the stand-in's own.
package com.chartboost.sdk;

public final class Chartboost {

    private Chartboost() {
    }

    public static String getSDKVersion() {
        return "9.6.0";
    }
}
