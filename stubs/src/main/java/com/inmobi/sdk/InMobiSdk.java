// Stands in for InMobi's InMobiSdk: only its SDK version, which is the stand-in's own.
package com.inmobi.sdk;

public final class InMobiSdk {

    private InMobiSdk() {
    }

    public static String getVersion() {
        return "10.6.2";
    }
}
