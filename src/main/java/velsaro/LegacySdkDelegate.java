/*
 * Acts as the MAX mediation adapter for the ad SDK, covering banner, interstitial and rewarded
 * formats. initialize starts AdSdk with the app id from MAX's server parameters. Each load method
 * reads a bid floor and placement id and asks AdSdk's AdLoader to load, passing a per-format
 * callback. Those callbacks return into this class: interstitial and rewarded ads are stored in
 * fields for the show calls and onDestroy, while banners are bound to a forwarder and rendered at
 * once.
 */
package velsaro;

import rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.sdk.AppLovinSdk;
import com.rad.AdSdk;

import ads.AdLoader;
import banner.BannerAd;
import interstitial.InterstitialAd;

import kotlin.Unit;

public final class LegacySdkDelegate extends MediationAdapterBase implements MaxRewardedAdapter, MaxAdViewAdapter, MaxInterstitialAdapter {

    /**
     * The log tag is the simple class name, so debug lines read LegacySdkDelegate.
     */
    private final String TAG = LegacySdkDelegate.class.getSimpleName();

    /**
     * Holds the last interstitial handed over by InterstitialLoadCallback. It stays null until a
     * load succeeds.
     */
    @org.jetbrains.annotations.Nullable
    private InterstitialAd interstitialAd;

    /**
     * Same role for rewarded ads: set by RewardedLoadCallback and read by showRewardedAd and
     * onDestroy.
     */
    @org.jetbrains.annotations.Nullable
    private RewardedAd rewardedAd;

    public LegacySdkDelegate(@org.jetbrains.annotations.NotNull AppLovinSdk sdk) {
        super(sdk);
        // Java requires super to run first, so this null check happens after the base constructor
        // has already received sdk.
        Intrinsics.checkNotNullParameter(sdk, "sdk");
    }

    /**
     * Reads bid_floor as text and parses it, so numeric and string values both work: 1.5 or "1.5"
     * yield 1.5. A missing key turns into the string "null", parsing throws, and the catch leaves
     * 0.0. Any unparsable value likewise falls back to 0.0 after the stack trace is printed.
     */
    private final double parseBidFloor(Bundle bundle) {
        double bidFloor = 0.0;
        try {
            Object obj = bundle.get("bid_floor");
            bidFloor = Double.parseDouble(String.valueOf(obj));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bidFloor;
    }

    /**
     * Called from BannerLoadCallback on a successful load. The forwarder is bound before rendering
     * is scheduled, so it is already in place when render runs and can pass the resulting view to
     * MAX.
     */
    final void forwardBannerAd(BannerAd bannerAd, MaxAdViewAdapterListener listener) {
        bindBannerListener(bannerAd, listener);
        // Render on the main looper
        new Handler(Looper.getMainLooper()).post(() -> renderBannerAd(bannerAd));
    }

    /**
     * Runs on the main thread through the posted lambda. A null banner throws NullPointerException
     * before render is called.
     */
    private static final void renderBannerAd(BannerAd bannerAd) {
        Intrinsics.checkNotNullParameter(bannerAd, "$bannerAd");
        bannerAd.render();
    }

    private final void logDebug(String message) {
        Log.d(TAG, message);
    }

    /**
     * Succeeds only when parameters, their server bundle and its app_id string are all non-null.
     * Any gap is reported as INITIALIZED_FAILURE with the message appId is null.
     */
    @Override
    public void initialize(@org.jetbrains.annotations.Nullable MaxAdapterInitializationParameters parameters, @org.jetbrains.annotations.Nullable Activity activity, @org.jetbrains.annotations.Nullable MaxAdapter.OnCompletionListener onCompletionListener) {
        String appId;
        if (parameters != null) {
            Bundle serverParameters = parameters.getServerParameters();
            if (serverParameters != null && (appId = serverParameters.getString("app_id")) != null) {
                logDebug("initialize appId: " + appId);
                // Completion is left to SdkInitCallback. The return keeps the failure path below
                // from also firing.
                AdSdk.INSTANCE.init(appId, new SdkInitCallback(onCompletionListener));
                return;
            }
        }
        logDebug("initialize appId null");
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, "appId is null");
        }
    }

    /**
     * Three outcomes. With parameters and an activity, the banner request is sent. With parameters
     * but no activity, MAX gets INVALID_CONFIGURATION. With no parameters, MAX gets BAD_REQUEST. A
     * banner needs the activity because loadBanner takes it, unlike the interstitial and rewarded
     * loads.
     */
    @Override
    public void loadAdViewAd(@org.jetbrains.annotations.Nullable MaxAdapterResponseParameters parameters, @org.jetbrains.annotations.Nullable MaxAdFormat adFormat, @org.jetbrains.annotations.Nullable Activity activity, @org.jetbrains.annotations.Nullable MaxAdViewAdapterListener maxAdViewAdapterListener) {
        // unit marks whether a branch has already answered. Null means nothing was sent, so
        // control falls through to the BAD_REQUEST check, which is itself skipped when the
        // listener is null.
        Unit unit;
        if (parameters != null) {
            if (activity != null) {
                Bundle customParameters = parameters.getCustomParameters();
                Intrinsics.checkNotNullExpressionValue(customParameters, "it.customParameters");
                double bidFloor = parseBidFloor(customParameters);
                logDebug("loadAdViewAd " + parameters.getThirdPartyAdPlacementId() + " " + bidFloor);
                AdLoader adLoader = AdSdk.INSTANCE.getAdLoader();
                String thirdPartyAdPlacementId = parameters.getThirdPartyAdPlacementId();
                Intrinsics.checkNotNullExpressionValue(thirdPartyAdPlacementId, "it.thirdPartyAdPlacementId");
                adLoader.loadBanner(activity, thirdPartyAdPlacementId, bidFloor, new BannerLoadCallback(this, maxAdViewAdapterListener));
                unit = Unit.INSTANCE;
            } else if (maxAdViewAdapterListener != null) {
                maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.INVALID_CONFIGURATION);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit != null) {
                return;
            }
        }
        if (maxAdViewAdapterListener != null) {
            maxAdViewAdapterListener.onAdViewAdLoadFailed(MaxAdapterError.BAD_REQUEST);
        }
    }

    /**
     * No activity is needed here. Only a null parameters object is rejected, with BAD_REQUEST. The
     * success or failure of the request arrives later through InterstitialLoadCallback.
     */
    @Override
    public void loadInterstitialAd(@org.jetbrains.annotations.Nullable MaxAdapterResponseParameters parameters, @org.jetbrains.annotations.Nullable Activity activity, @org.jetbrains.annotations.Nullable MaxInterstitialAdapterListener listener) {
        if (parameters != null) {
            Bundle customParameters = parameters.getCustomParameters();
            Intrinsics.checkNotNullExpressionValue(customParameters, "it.customParameters");
            double bidFloor = parseBidFloor(customParameters);
            logDebug("loadInterstitialAd " + parameters.getThirdPartyAdPlacementId() + " " + bidFloor);
            AdLoader adLoader = AdSdk.INSTANCE.getAdLoader();
            String thirdPartyAdPlacementId = parameters.getThirdPartyAdPlacementId();
            Intrinsics.checkNotNullExpressionValue(thirdPartyAdPlacementId, "it.thirdPartyAdPlacementId");
            adLoader.loadInterstitial(thirdPartyAdPlacementId, bidFloor, new InterstitialLoadCallback(this, listener));
        } else if (listener != null) {
            listener.onInterstitialAdLoadFailed(MaxAdapterError.BAD_REQUEST);
        }
    }

    /**
     * Mirrors loadInterstitialAd for rewarded ads, with RewardedLoadCallback storing the result
     * for showRewardedAd.
     */
    @Override
    public void loadRewardedAd(@org.jetbrains.annotations.Nullable MaxAdapterResponseParameters parameters, @org.jetbrains.annotations.Nullable Activity activity, @org.jetbrains.annotations.Nullable MaxRewardedAdapterListener maxRewardedAdapterListener) {
        if (parameters != null) {
            Bundle customParameters = parameters.getCustomParameters();
            Intrinsics.checkNotNullExpressionValue(customParameters, "it.customParameters");
            double bidFloor = parseBidFloor(customParameters);
            logDebug("loadRewardedAd " + parameters.getThirdPartyAdPlacementId() + " " + bidFloor);
            AdLoader adLoader = AdSdk.INSTANCE.getAdLoader();
            String thirdPartyAdPlacementId = parameters.getThirdPartyAdPlacementId();
            Intrinsics.checkNotNullExpressionValue(thirdPartyAdPlacementId, "it.thirdPartyAdPlacementId");
            adLoader.loadRewarded(thirdPartyAdPlacementId, bidFloor, new RewardedLoadCallback(this, maxRewardedAdapterListener));
        } else if (maxRewardedAdapterListener != null) {
            maxRewardedAdapterListener.onRewardedAdLoadFailed(MaxAdapterError.BAD_REQUEST);
        }
    }

    /**
     * Releases whichever interstitial and rewarded ads are currently stored. Banners are not kept
     * in fields, so none are released here.
     */
    @Override
    public void onDestroy() {
        logDebug("onDestroy");
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.release();
        }
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.release();
        }
    }

    /**
     * Shows the ad kept by the last successful interstitial load. Without one, MAX receives
     * AD_DISPLAY_FAILED at once. Display events from show() go to the listener bound at load time,
     * not to the listener passed here.
     */
    @Override
    public void showInterstitialAd(@org.jetbrains.annotations.Nullable MaxAdapterResponseParameters parameters, @org.jetbrains.annotations.Nullable Activity activity, @org.jetbrains.annotations.Nullable MaxInterstitialAdapterListener interstitialAdapterListener) {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show();
        } else if (interstitialAdapterListener != null) {
            interstitialAdapterListener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED);
        }
    }

    /**
     * Same rule for rewarded ads: a stored ad is shown, otherwise AD_DISPLAY_FAILED is reported.
     * Events use the listener bound when the ad loaded.
     */
    @Override
    public void showRewardedAd(@org.jetbrains.annotations.Nullable MaxAdapterResponseParameters parameters, @org.jetbrains.annotations.Nullable Activity activity, @org.jetbrains.annotations.Nullable MaxRewardedAdapterListener rewardedAdapterListener) {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.show();
        } else if (rewardedAdapterListener != null) {
            rewardedAdapterListener.onRewardedAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED);
        }
    }

    /**
     * Package-private hooks that the load callbacks use to store a loaded ad and attach its event
     * forwarder.
     */
    final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    final void forwardInterstitialAd(InterstitialAd interstitialAd, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        bindInterstitialListener(interstitialAd, maxInterstitialAdapterListener);
    }

    final void forwardRewardedAd(RewardedAd rewardedAd, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        bindRewardedListener(rewardedAd, maxRewardedAdapterListener);
    }

    final void setRewardedAd(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    /**
     * Each bind gives the ad a new forwarder wrapping the given MAX listener, which may be null.
     */
    private final void bindRewardedListener(RewardedAd ad, MaxRewardedAdapterListener maxRewardedAdapterListener) {
        ad.setListener(new RewardedEventForwarder(maxRewardedAdapterListener));
    }

    private final void bindBannerListener(BannerAd bannerAd, MaxAdViewAdapterListener maxAdViewAdapterListener) {
        bannerAd.setRXBannerListener(new BannerEventForwarder(maxAdViewAdapterListener));
    }

    private final void bindInterstitialListener(InterstitialAd interstitialAd, MaxInterstitialAdapterListener maxInterstitialAdapterListener) {
        interstitialAd.setListener(new InterstitialEventForwarder(maxInterstitialAdapterListener));
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getAdapterVersion() {
        return "21012";
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String getSdkVersion() {
        return "2101";
    }
}
