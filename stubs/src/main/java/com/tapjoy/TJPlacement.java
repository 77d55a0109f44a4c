// Stands in for Tapjoy's TJPlacement: a content request fills and reports success then content
// ready on the main looper (a request failure when a test called failNextLoad first); showing
// ready content reports shown then dismissed.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {

    private static boolean failNext;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public static void failNextLoad() {
        failNext = true;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        boolean fail = failNext;
        failNext = false;
        handler.post(() -> {
            if (fail) {
                listener.onRequestFailure(this, new TJError(204, "No content available"));
                return;
            }
            contentReady = true;
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        });
    }

    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        handler.post(() -> {
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        });
    }
}
