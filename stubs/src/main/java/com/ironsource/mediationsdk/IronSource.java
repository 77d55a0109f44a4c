// Stands in for IronSource's IronSource (offerwall part): init with the OFFERWALL unit makes the
// offerwall available and says so on the main looper (unavailable when a test called failNextLoad
// first); a show reports opened then closed, or a show failure when none is available.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import java.util.Arrays;

public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static boolean failNext;
    private static boolean available;
    private static String userId;
    private static String appKey;
    private static OfferwallListener listener;

    private IronSource() {
    }

    public static void failNextLoad() {
        failNext = true;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String key, AD_UNIT... units) {
        appKey = key;
        if (!Arrays.asList(units).contains(AD_UNIT.OFFERWALL)) return;
        boolean fill = !failNext;
        failNext = false;
        handler.post(() -> {
            available = fill;
            if (listener != null) listener.onOfferwallAvailable(fill);
        });
    }

    public static void setOfferwallListener(OfferwallListener offerwallListener) {
        listener = offerwallListener;
    }

    public static boolean isOfferwallAvailable() {
        return available;
    }

    public static void showOfferwall() {
        handler.post(() -> {
            if (listener == null) return;
            if (!available) {
                listener.onOfferwallShowFailed(new IronSourceError("Offerwall not available"));
                return;
            }
            listener.onOfferwallOpened();
            listener.onOfferwallClosed();
        });
    }
}
