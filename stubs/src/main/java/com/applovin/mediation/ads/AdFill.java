// Stands in for the MAX SDK's state behind one ad (MaxInterstitialAd, MaxRewardedAd, MaxAdView): a
// load fills and reports loaded on the main looper, or reports no fill when the ad's stand-in was
// asked to fail its next load; a show reports displayed, the revenue paid (0), the reward of a
// rewarded ad, then hidden. A banner pays its revenue when it loads.
package com.applovin.mediation.ads;

import java.util.HashSet;
import java.util.Set;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxRewardImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxRewardedAdListener;

final class AdFill implements MaxAd {

    private static final Set<Class<?>> failNext = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean ready;
    private String placement;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;

    AdFill(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // The next load of an ad of this kind reports no fill.
    static void failNextLoad(Class<?> kind) {
        failNext.add(kind);
    }

    void load(Class<?> kind) {
        boolean fail = failNext.remove(kind);
        handler.post(() -> {
            if (fail) {
                listener.onAdLoadFailed(adUnitId, new Failure(204, "No Fill"));
                return;
            }
            ready = true;
            listener.onAdLoaded(this);
            if (listener instanceof MaxAdViewAdListener) paid();
        });
    }

    boolean isReady() {
        return ready;
    }

    void show(String placement) {
        if (!ready) {
            handler.post(() -> listener.onAdDisplayFailed(this, new Failure(-24, "Ad not ready")));
            return;
        }
        ready = false;
        this.placement = placement;
        handler.post(() -> {
            listener.onAdDisplayed(this);
            paid();
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(this, MaxRewardImpl.createDefault());
            }
            listener.onAdHidden(this);
        });
    }

    private void paid() {
        if (revenueListener != null) revenueListener.onAdRevenuePaid(this);
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return "AppLovin";
    }

    @Override
    public String getNetworkPlacement() {
        return placement;
    }

    @Override
    public double getRevenue() {
        return 0;
    }

    private static final class Failure implements MaxError {
        private final int code;
        private final String message;

        Failure(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public String getAdLoadFailureInfo() {
            return message;
        }
    }
}
