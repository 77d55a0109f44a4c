// Stands in for Tapjoy's Tapjoy entry point: connect succeeds and says so on the main looper; it
// keeps the SDK key, connect flags and user id; placements are TJPlacement stand-ins.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {

    private static final String VERSION = "12.11.1";

    private static boolean connected;
    private static String sdkKey;
    private static Hashtable<String, ?> connectFlags;
    private static String userId;

    private Tapjoy() {
    }

    public static boolean connect(Context context, String key, Hashtable<String, ?> flags, TJConnectListener listener) {
        sdkKey = key;
        connectFlags = flags;
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            listener.onConnectSuccess();
        });
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static String getVersion() {
        return VERSION;
    }
}
