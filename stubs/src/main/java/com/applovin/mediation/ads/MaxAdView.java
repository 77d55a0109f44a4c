// Stands in for AppLovin MAX's MaxAdView: a banner view (a RelativeLayout) that fills as AdFill
// describes; while auto-refresh runs it loads again every 30 seconds. failNextLoad (a test's own
// call) makes the next load report no fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends RelativeLayout {

    private static final long REFRESH_MS = 30_000L;

    private final AdFill fill;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = () -> {
        loadAd();
        this.handler.postDelayed(this.refresh, REFRESH_MS);
    };

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        fill = new AdFill(adUnitId);
    }

    public static void failNextLoad() {
        AdFill.failNextLoad(MaxAdView.class);
    }

    public void setListener(MaxAdViewAdListener listener) {
        fill.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        fill.revenueListener = listener;
    }

    public void loadAd() {
        fill.load(MaxAdView.class);
    }

    public void startAutoRefresh() {
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, REFRESH_MS);
    }

    public void stopAutoRefresh() {
        handler.removeCallbacks(refresh);
    }
}
