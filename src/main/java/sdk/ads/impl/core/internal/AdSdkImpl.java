/*
 * Only the mute flag is live: setMuted stores it and isMuted returns it, with no other effect in
 * this class. The three ad requests, createAdController and getMarker each throw
 * UnsupportedOperationException carrying the method's own name.
 */
package sdk.ads.impl.core.internal;

import ads2.AdController;
import ads2.AdSdk;
import ads2.BannerListener;
import ads2.InterstitialRequestListener;
import ads2.ResultListener;
import ads2.RewardedListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * The instance behind AdSdk. It keeps the mute flag; ad requests, ad controllers and markers need
 * Fyber's ad spots, which this build does not have.
 */
public final class AdSdkImpl extends AdSdk {

    /**
     * Starts false, so isMuted reports false until setMuted is first called.
     */
    private boolean muted;

    @Override
    public void requestBanner(String placementId, JSONObject meta, Map<String, String> tag, BannerListener listener) {
        // The listener is never called; the exception goes straight to the caller.
        throw new UnsupportedOperationException("requestBanner");
    }

    @Override
    public void requestRewarded(String placementId, JSONObject meta, Map<String, String> data, RewardedListener listener) {
        throw new UnsupportedOperationException("requestRewarded");
    }

    @Override
    public void requestInterstitial(String placementId, JSONObject data, Map<String, String> tokenWrapper, InterstitialRequestListener listener) {
        throw new UnsupportedOperationException("requestInterstitial");
    }

    @Override
    public void setMuted(boolean isMuted) {
        muted = isMuted;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public AdController createAdController(String placementId) {
        throw new UnsupportedOperationException("createAdController");
    }

    @Override
    public AdController getAdController() {
        // Returns null rather than throwing, as createAdController never makes a controller;
        // callers must check for null.
        return null;
    }

    @Override
    public String getMarker(ResultListener done) {
        throw new UnsupportedOperationException("getMarker");
    }
}
