/*
 * Singleton facade the app calls to set up and show banner, interstitial and rewarded ads, and to
 * pass remote config to the mediation layer. initialize starts AppLovin mediation, attaches the
 * rewarded and interstitial managers to the activity, registers listener objects that receive this
 * hub, and then attaches the banner. Show calls go to AdManager. A rewarded request with no video
 * ready falls back to an interstitial and records that in interstitialRequested. Each of the three
 * apply...Config methods stops applying once it has accepted one non-empty placements array, and
 * reportEvent sends JSON events to analytics.Analytics.
 */
package ads3;

import ads.BannerAdManager;
import ads.InterstitialAdManager;
import ads.RewardedVideoManager;
import analytics2.SdkConfig;
import ads.AdEventListener;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import codec.StringDecoder;

public class AdHub {
    private static String TAG;

    /**
     * Assigned in the second static block, which runs after TAG's block because static
     * initializers run in source order.
     */
    private static final AdHub INSTANCE;

    static {
        TAG = "";
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Set once applySdkConfig accepts a non-empty placements array, after which that method
     * returns early; the next two flags do the same for the icon and interstitial configs.
     */
    private boolean sdkPriorityApplied = false;
    private boolean iconConfigApplied = false;
    private boolean interstitialPriorityApplied = false;
    /**
     * True when the last interstitial was shown because no rewarded video was ready, and false
     * after a direct showInterstitialAd; it is package-visible so that listeners built with this
     * hub can read it.
     */
    boolean interstitialRequested = false;
    /**
     * The app's callbacks, null until set; package-visible so that this package's listener classes
     * holding the hub can forward to them.
     */
    AdEventListener bannerListener = null;
    AdEventListener interstitialCallback = null;
    AdEventListener rewardedCallback = null;
    /**
     * Wall-clock milliseconds of the last markAdShown call; stays 0 until the first one.
     */
    private long lastAdTime = 0;

    private AdHub() {
    }

    final void markAdShown() {
        lastAdTime = new Date().getTime();
    }

    private void initInterstitial(Activity activity) {
        InterstitialAdManager.getInstance().loadWithActivity(activity);
        // The listener receives this hub, which gives it access to interstitialRequested and the
        // app's callbacks.
        AdManager.getInstance().setInterstitialListener(new InterstitialAdListener(this));
    }

    private void initRewarded(Activity activity) {
        RewardedVideoManager.getInstance().attachActivity(activity);
        AdManager.getInstance().setRewardedListener(new RewardedAdListener(this));
    }

    /**
     * Builds a root object with one fixed pair and a properties object holding the event type,
     * plus payload, network and unit when they are non-empty; TextUtils.isEmpty treats null and ""
     * alike, so null arguments are omitted. JSON or logging errors are printed, not thrown.
     */
    final void reportEvent(String eventType, String payload, String adNetwork, String adUnit) {
        try {
            JSONObject root = new JSONObject();
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, ""), eventType);
            if (!TextUtils.isEmpty(payload)) {
                properties.put(StringDecoder.decode(new byte[]{}, ""), payload);
            }
            if (!TextUtils.isEmpty(adNetwork)) {
                properties.put(StringDecoder.decode(new byte[]{}, ""), adNetwork);
            }
            if (!TextUtils.isEmpty(adUnit)) {
                properties.put(StringDecoder.decode(new byte[]{}, ""), adUnit);
            }
            root.put(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""));
            root.put(StringDecoder.decode(new byte[]{}, ""), properties);
            analytics.Analytics.logJsonNormal(
                    StringDecoder.decode(new byte[]{}, ""), root);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AdHub getInstance() {
        return INSTANCE;
    }

    public void trackPlacementEvent(String placement) {
        reportEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
    }

    public void applyAdConfig(String configJson) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        analytics2.Logger.v(TAG,
                StringDecoder.decode(new byte[]{}, "") + configJson);
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        if (interstitialPriorityApplied) {
            return;
        }
        try {
            JSONObject json = new JSONObject(configJson);
            // Nothing is applied unless SdkConfig reports the all mode and both keys are present;
            // a missing key leaves the flag unset, so a later call can still apply.
            if (SdkConfig.isModeAll()
                    && json.has(StringDecoder.decode(new byte[]{}, ""))
                    && json.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray adPlacementsArray = json.optJSONArray(
                        StringDecoder.decode(new byte[]{}, ""));
                JSONArray adPrioritiesArray = json.optJSONArray(
                        StringDecoder.decode(new byte[]{}, ""));
                // The flag is set only here, so a config carrying only priorities is re-applied on
                // every call until a non-empty placements array arrives.
                if (adPlacementsArray != null && adPlacementsArray.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    AdManager.getInstance().loadInterstitialConfig(adPlacementsArray);
                    interstitialPriorityApplied = true;
                }
                if (adPrioritiesArray != null && adPrioritiesArray.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setAdsInterstitialPriority(adPrioritiesArray);
                }
            }
        } catch (Exception e) {
        }
    }

    public boolean hasInterstitialAd(String placement) {
        return AdManager.getInstance().hasInterstitialAd(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        // Counts an interstitial as available because showRewardedVideo falls back to one.
        return AdManager.getInstance().hasRewardedVideo(placement) || hasInterstitialAd(placement);
    }

    // Falls back to an interstitial when no rewarded video is ready.
    public void showRewardedOrInterstitial(String placement) {
        if (AdManager.getInstance().hasRewardedVideo(placement)) {
            AdManager.getInstance().showRewardedVideo(placement);
        } else {
            // Set before the show call so that listeners see the fallback by the time the
            // interstitial's events arrive.
            interstitialRequested = true;
            AdManager.getInstance().showInterstitialAd(placement);
        }
    }

    public void hideBannerAd() {
        BannerAdManager.getInstance().hideBannerAd();
    }

    public void trackPlacementAction(String placement) {
        reportEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
    }

    public void applyIconAdConfig(String configJson) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        analytics2.Logger.v(TAG,
                StringDecoder.decode(new byte[]{}, "") + configJson);
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        if (iconConfigApplied) {
            return;
        }
        try {
            JSONObject json = new JSONObject(configJson);
            if (SdkConfig.isModeAll()
                    && json.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray priorityMap = json.optJSONArray(
                        StringDecoder.decode(new byte[]{}, ""));
                // As above, the flag is set only after a non-empty array is handed to the
                // mediation SDK; an empty array allows a retry.
                if (priorityMap != null && priorityMap.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setIconAdConfig(priorityMap);
                    iconConfigApplied = true;
                }
            }
        } catch (Exception e) {
        }
    }

    public void applySdkConfig(String configJson) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        analytics2.Logger.v(TAG,
                StringDecoder.decode(new byte[]{}, "") + configJson);
        if (TextUtils.isEmpty(configJson)) {
            return;
        }
        if (sdkPriorityApplied) {
            return;
        }
        try {
            JSONObject json = new JSONObject(configJson);
            if (SdkConfig.isModeAll()
                    && json.has(StringDecoder.decode(new byte[]{}, ""))
                    && json.has(StringDecoder.decode(new byte[]{}, ""))) {
                JSONArray adPlacementsArray = json.optJSONArray(
                        StringDecoder.decode(new byte[]{}, ""));
                JSONArray adPrioritiesArray = json.optJSONArray(
                        StringDecoder.decode(new byte[]{}, ""));
                // The rewarded placements go to AdManager, and only this branch sets
                // sdkPriorityApplied; the priorities branch below runs on every call until then.
                if (adPlacementsArray != null && adPlacementsArray.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    AdManager.getInstance().loadRewardedConfig(adPlacementsArray);
                    sdkPriorityApplied = true;
                }
                if (adPrioritiesArray != null && adPrioritiesArray.length() > 0) {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                    MediationMiscSdk.setSdkPriority(adPrioritiesArray);
                }
            }
        } catch (Exception e) {
        }
    }

    public long getLastAdTime() {
        return lastAdTime;
    }

    public void showBannerAd(int position) {
        BannerAdManager.getInstance().showBannerAd(position);
    }

    public void showInterstitialAd(String placement) {
        // Cleared so that a close after a direct interstitial is not treated as a rewarded
        // fallback.
        interstitialRequested = false;
        AdManager.getInstance().showInterstitialAd(placement);
    }

    static {
        INSTANCE = new AdHub();
    }

    public void showRewardedVideo(String placement) {
        // The event is reported before availability is checked, so it is logged even when neither
        // ad type is ready.
        reportEvent(StringDecoder.decode(new byte[]{}, ""), null, null, placement);
        if (AdManager.getInstance().hasRewardedVideo(placement)) {
            AdManager.getInstance().showRewardedVideo(placement);
        } else {
            interstitialRequested = true;
            AdManager.getInstance().showInterstitialAd(placement);
        }
    }

    private void attachBanner(Activity activity, ViewGroup container) {
        // setListener returns the object that attach is called on; the listener is registered
        // before the banner attaches.
        BannerAdManager.getInstance().setListener(new AdCallbackForwarder(this))
                .attach(activity, container);
    }

    public void setBannerListener(AdEventListener listener) {
        bannerListener = listener;
    }

    public void setRewardedListener(AdEventListener listener) {
        rewardedCallback = listener;
        // The listener goes straight to RewardedVideoManager, unlike the interstitial one, which
        // is wrapped.
        RewardedVideoManager.getInstance().setEventListener(listener);
    }

    public void setInterstitialListener(AdEventListener listener) {
        interstitialCallback = listener;
        // A fresh MaxInterstitialListener reads interstitialCallback through this hub, so the
        // field must be set before the wrapper fires.
        InterstitialAdManager.getInstance().setListener(new MaxInterstitialListener(this));
    }

    /**
     * Mediation is initialized before the managers that load ads through it.
     */
    public void initialize(Activity activity, ViewGroup container) {
        analytics2.MediationInitializer.initAppLovin(activity);
        initRewarded(activity);
        initInterstitial(activity);
        attachBanner(activity, container);
    }
}
