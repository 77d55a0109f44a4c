/*
 * Gives the app one shared entry point that routes ad calls to several back ends. Interstitial,
 * rewarded, banner, config and placement tracking calls go to AdHub, and the newbyear icon and
 * interactive calls go to AdBridge. The adFly, flatAds and okSpin calls reach MediationMiscSdk
 * only while SdkConfig.isModeAll() is true; otherwise they do nothing and the okSpin readiness
 * checks return false. init(Application) reads ad unit ids from AdConfigStore and starts mediation
 * with them, while init(Activity, ViewGroup) hands an activity and container to AdHub and
 * MediationMiscSdk. parseConfig is a standalone helper that turns a flat JSON object into a string
 * map.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.netopt.netopt.NetOptCtrl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import analytics2.MediationInitializer;
import analytics2.SdkConfig;

import app.bridge.AdBridge;
import app.bridge.IconAdListener;

import ads3.AdHub;

import config.AdConfigStore;

import org.json.JSONObject;

import codec.StringDecoder;

public class AdManager {
    private static String TAG = "";
    private static final AdManager instance;

    static {
        // TAG is assigned in the static block before the instance is built, so it is already set
        // whenever the singleton logs.
        TAG = StringDecoder.decode(new byte[]{}, "");
        instance = new AdManager();
    }

    private boolean initialized = false;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Returns null for null or empty input and for any parse failure, discarding entries already
     * read; otherwise returns every non-empty key with its string value. For example,
     * {"a":"x","":"y"} yields {a=x}, unless "x" matches the decoded string tested below.
     */
    public static Map<String, String> parseConfig(String data) {
        if (TextUtils.isEmpty(data)) return null;
        try {
            JSONObject mapJson = new JSONObject(data);
            Map<String, String> map = new HashMap<>();
            Iterator<String> it = mapJson.keys();
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(key)) {
                    String adId;
                    if (mapJson.has(key)) {
                        adId = mapJson.getString(key);
                    } else {
                        adId = "";
                    }
                    // Entries whose value equals the decoded string are left out of the map rather
                    // than stored.
                    if (TextUtils.equals(adId, StringDecoder.decode(new byte[]{}, ""))) continue;
                    map.put(key, adId);
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setInterstitialListener(AdEventListener listener) {
        AdHub.getInstance().setInterstitialListener(listener);
    }

    public void adFlyHideIconAd(String adUnitId) {
        // Every adFly, flatAds and okSpin call is gated this way, so outside mode-all they are
        // silent no-ops.
        if (SdkConfig.isModeAll()) MediationMiscSdk.adFlyHideIconAd(adUnitId);
    }

    public void adFlyShowIconAd(String adUnitId, int x, int y, int width, int height, boolean fullScreen) {
        if (SdkConfig.isModeAll())
            MediationMiscSdk.adFlyShowIconAd(adUnitId, x, y, width, height, fullScreen);
    }

    public void setBannerListener(AdEventListener listener) {
        AdHub.getInstance().setBannerListener(listener);
    }

    public void setRewardedListener(AdEventListener listener) {
        AdHub.getInstance().setRewardedListener(listener);
    }

    public void trackPlacementEvent(String placement) {
        AdHub.getInstance().trackPlacementEvent(placement);
    }

    public void flatAdsHideIconAd(String adUnitId) {
        if (SdkConfig.isModeAll()) MediationMiscSdk.flatAdsHideIconAd(adUnitId);
    }

    public void flatAdsShowIconAd(String adUnitId, int x, int y, int width, int height) {
        if (SdkConfig.isModeAll())
            MediationMiscSdk.flatAdsShowIconAd(adUnitId, x, y, width, height);
    }

    public void applyAdConfig(String configJson) {
        AdHub.getInstance().applyAdConfig(configJson);
    }

    public boolean hasInterstitialAd(String placement) {
        return AdHub.getInstance().hasInterstitialAd(placement);
    }

    public boolean hasRewardedVideo(String placement) {
        return AdHub.getInstance().hasRewardedVideo(placement);
    }

    public void showRewardedOrInterstitial(String placement) {
        AdHub.getInstance().showRewardedOrInterstitial(placement);
    }

    public void hideBannerAd() {
        AdHub.getInstance().hideBannerAd();
    }

    public void applySdkConfig(String configJson) {
        AdHub.getInstance().applySdkConfig(configJson);
    }

    /**
     * Without ad units from AdConfigStore nothing is initialized and only an error is logged.
     */
    public void init(Application application) {
        Map<String, String> tokens = AdConfigStore.getInstance().getAdUnits();
        if (tokens != null) {
            // The consent flag is read once here and used both for the mediation initializer and
            // to decide whether the network listener is attached.
            boolean isConsent = SdkConfig.isConsentEnabled();
            
            MediationInitializer.initFromMapChecked(application, tokens, isConsent);
            initMediation(application, tokens);
            if (isConsent) {
                // The listener receives this manager, so it can call back into it later; it is
                // registered only after mediation has been started above.
                NetOptCtrl.getInstance().setNetOptListener(new NetOptStateListener(this));
            }
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void trackPlacementAction(String placement) {
        AdHub.getInstance().trackPlacementAction(placement);
    }

    public void applyIconAdConfig(String configJson) {
        AdHub.getInstance().applyIconAdConfig(configJson);
    }

    public void newbyearHideIconAd(String adUnitId) {
        AdBridge.getInstance().hideIcon(adUnitId);
    }

    public void newbyearHideInteractive(String adUnitId) {
        AdBridge.getInstance().hideInteractive(adUnitId);
    }

    public void newbyearOpenInteractive(String adUnitId) {
        AdBridge.getInstance().openInteractive(adUnitId);
    }

    public void newbyearShowIconAd(Activity activity, String adUnitId, int x, int y, int width, int height) {
        AdBridge.getInstance().showIcon(activity, adUnitId, x, y, width, height);
    }

    public void okSpinHideIconAd(String adUnitId) {
        if (SdkConfig.isModeAll()) MediationMiscSdk.okSpinHideIconAd(adUnitId);
    }

    public boolean okSpinIsIconReady(String adUnitId) {
        // The short-circuit means MediationMiscSdk is not queried at all when not in mode-all, and
        // false is returned.
        return SdkConfig.isModeAll() && MediationMiscSdk.okSpinIsIconReady(adUnitId);
    }

    public boolean okSpinIsInteractiveReady(String placement) {
        return SdkConfig.isModeAll() && MediationMiscSdk.okSpinIsInteractiveReady(placement);
    }

    public void okSpinLoadIconAd(String adUnitId) {
        if (SdkConfig.isModeAll()) MediationMiscSdk.okSpinLoadIconAd(adUnitId);
    }

    public void okSpinOpenInteractive(String adUnitId) {
        if (SdkConfig.isModeAll()) MediationMiscSdk.okSpinOpenInteractive(adUnitId);
    }

    public void okSpinShowIconAd(String adUnitId, int x, int y, int width, int height) {
        if (SdkConfig.isModeAll())
            MediationMiscSdk.okSpinShowIconAd(adUnitId, x, y, width, height);
    }

    public void setAdsNewbyearConfig(String configJson) {
        AdBridge.getInstance().parseConfig(configJson);
    }

    public void showBannerAd(int position) {
        AdHub.getInstance().showBannerAd(position);
    }

    public void showInterstitialAd(String placement) {
        AdHub.getInstance().showInterstitialAd(placement);
    }

    public void showRewardedVideo(String placement) {
        AdHub.getInstance().showRewardedVideo(placement);
    }

    private void initMediation(Application application, Map<String, String> map) {
        // ads3.AdManager is a different class from this one despite the shared simple name; it is
        // initialized on every call, before the mode-all and AdMob steps.
        ads3.AdManager.getInstance().init();
        // The mediation misc SDK also receives whether AppContextHolder reports a new day, along
        // with the same ad unit map.
        if (SdkConfig.isModeAll()) MediationMiscSdk.init(application, map, com.appsflyer.independent.AppContextHolder.isNewDay());
        // The AdMob app-open manager is initialized with the ad unit map only when the reported
        // mediation SDK name equals the decoded string; either way a debug line is logged.
        if (TextUtils.equals(MediationInitializer.mediationSdk(), StringDecoder.decode(new byte[]{}, ""))) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
            com.appsflyer.ad.ctrl.admob.AdmobAppOpenManager.getInstance().initialize(application, map);
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Activity-level setup, separate from init(Application): AdHub always gets the activity and
     * container, MediationMiscSdk only in mode-all.
     */
    public void init(Activity activity, ViewGroup container) {
        AdHub.getInstance().initialize(activity, container);
        if (SdkConfig.isModeAll()) MediationMiscSdk.init(activity);
    }

    public void setIconAdListener(IconAdListener listener) {
        AdBridge.getInstance().setListener(listener);
    }
}
