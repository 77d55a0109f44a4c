/*
 * Declares the ad SDK's public contract and the one shared instance, an AdSdkImpl created when the
 * class loads. initialize passes the app id to the ad manager, stores appSpotId and sets the log
 * level from isDebug. It then returns that same instance, so callers get the object the static
 * field already holds. Requests, muting, controllers and markers are abstract and carried out by
 * the implementation.
 */
package ads2;

import android.content.Context;
import android.util.Log;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.util.IAlog;

import java.util.Map;

import org.json.JSONObject;

import sdk.ads.impl.core.internal.AdSdkImpl;

public abstract class AdSdk {

    public static final AdSdk instance = new AdSdkImpl();

    /**
     * Calling this again re-runs the setup and hands back the same instance, not a new one.
     */
    public static AdSdk initialize(Context context, String appId, String appSpotId, boolean isDebug){
        InneractiveAdManager.initialize(context,appId);
        IAConfigManager.K.v = appSpotId;
        IAlog.a = isDebug ? Log.VERBOSE : Log.WARN;
        return instance;
    }

    public static String getVersion(){
        return InneractiveAdManager.getVersion();
    }

    public abstract void requestBanner(String placementId, JSONObject meta, Map<String, String> tag, BannerListener listener);

    public abstract void requestRewarded(String placementId, JSONObject meta, Map<String, String> data, RewardedListener listener);

    public abstract void requestInterstitial(String placementId, JSONObject data, Map<String, String> tokenWrapper, InterstitialRequestListener listener);

    // mute

    public abstract void setMuted(boolean isMuted);

    public abstract boolean isMuted();

    public abstract AdController createAdController(String placementId);

    public abstract AdController getAdController();

    public abstract String getMarker(ResultListener done);


}
