// Stands in for Fyber's InneractiveAdManager: initialize keeps the app context and app id; the
// version is the stand-in's own.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public final class InneractiveAdManager {

    private static final String VERSION = "8.3.1";

    private static Context context;
    private static String appId;

    private InneractiveAdManager() {
    }

    public static void initialize(Context context, String appId) {
        InneractiveAdManager.context = context.getApplicationContext();
        InneractiveAdManager.appId = appId;
    }

    public static String getVersion() {
        return VERSION;
    }
}
