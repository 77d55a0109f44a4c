// Stands in for Unity Ads' UnityAds: only its SDK version, which is the stand-in's own.
package com.unity3d.ads;

public final class UnityAds {

    private UnityAds() {
    }

    public static String getVersion() {
        return "4.9.2";
    }
}
