// Stands in for AdColony's AdColony: only its SDK version, which is the stand-in's own.
package com.adcolony.sdk;

public final class AdColony {

    private AdColony() {
    }

    public static String getSDKVersion() {
        return "4.8.0";
    }
}
