/*
 * Wraps a MaxInterstitialAd. The constructor installs adapters that forward callbacks to the
 * listener fields, which can be set at any time. Loading, readiness checks and showing go straight
 * to the SDK object.
 */
package ads4;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAd {
    private MaxInterstitialAd maxInterstitial;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;

    public InterstitialAd(String adUnitId, Activity activity) {
        maxInterstitial = new MaxInterstitialAd(adUnitId, activity);
        maxInterstitial.setListener(new InterstitialListenerAdapter(this));
        maxInterstitial.setRevenueListener(new InterstitialRevenueAdapter(this));
    }

    /**
     * Callers can check this before showAd, since this class adds no check of its own.
     */
    public boolean isReady() {
        return maxInterstitial.isReady();
    }

    public void loadAd() {
        maxInterstitial.loadAd();
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void showAd() {
        maxInterstitial.showAd();
    }

    /**
     * Passes a placement name through to the SDK for this showing.
     */
    public void showAd(String placement) {
        maxInterstitial.showAd(placement);
    }
}
