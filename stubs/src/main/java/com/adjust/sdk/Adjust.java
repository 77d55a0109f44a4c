// Stands in for the Adjust SDK's entry class (v4): it records the config and the tracked events and logs
// every call. An attribution arrives only when a test hands one to changeAttribution.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {

    private static final String TAG = "Adjust";
    private static final String SDK_VERSION = "android4.38.0";

    private static AdjustConfig config;
    private static AdjustAttribution attribution;
    private static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "onCreate " + adjustConfig.appToken + " " + adjustConfig.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
        Log.i(TAG, "trackEvent " + event.eventToken + " " + event.revenue + " " + event.currency + " " + event.orderId);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getAdid() {
        return attribution == null ? null : attribution.adid;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static List<AdjustEvent> getTrackedEvents() {
        return trackedEvents;
    }

    // A new attribution, as the Adjust servers would send it: kept and handed to the config's listener.
    public static void changeAttribution(AdjustAttribution newAttribution) {
        attribution = newAttribution;
        if (config != null && config.attributionListener != null) {
            config.attributionListener.onAttributionChanged(newAttribution);
        }
    }

    // Forgets the config, the attribution and the recorded calls.
    public static void reset() {
        config = null;
        attribution = null;
        trackedEvents.clear();
    }
}
