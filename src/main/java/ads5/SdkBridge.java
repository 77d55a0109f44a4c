/*
 * Singleton bridge through which a Unity game reaches the ad, analytics, billing and login
 * services. Most public methods pass their arguments straight to the AppsFlyerLib, AdManager or
 * services.AdService singletons. State lives on the one instance: initialize stores the context
 * and start time, enableUnityMessages opens delivery to Unity, and initAds registers listeners
 * that are each given this bridge. Call initialize before UnitySendMessage, which reads the stored
 * context, and call initAds before setAdListener if its fallback listener is needed.
 */
package ads5;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.independent.AppsFlyerLib;
import com.google.firebase.auth.FirebaseAuth;
import com.zalletro.retrain.CommonUtils;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

import org.json.JSONObject;

public class SdkBridge {
	/**
	 * Set by the static block below and used only as the log tag in UnitySendMessage.
	 */
	private static String TAG = "";
	static {
		TAG = codec.ByteDecoder.decode(new byte[] {}, "");
	}

	/**
	 * Created eagerly when the class loads; with the private constructor, getInstance is the only
	 * way to reach it.
	 */
	private static final SdkBridge INSTANCE = new SdkBridge();

	private SdkBridge() {}

	/**
	 * Logs the call only on debuggable builds, then hands the message to UnityPlayer only once
	 * enableUnityMessages has run; any exception from UnityPlayer is dropped, so a failed delivery
	 * never reaches the caller.
	 */
	final void UnitySendMessage(String gameObjectName, String message)
	{
		// getContext returns the context stored by initialize, so a call made before initialize
		// throws a NullPointerException inside isDebug.
		if (isDebug(getContext())) {
			Log.v(TAG, codec.ByteDecoder.decode(new byte[] {}, "") + gameObjectName + " " + message);
		}
		if (unityReady) {
			try {
				UnityPlayer.UnitySendMessage(codec.ByteDecoder.decode(new byte[] {}, ""), gameObjectName, message);
			} catch (Exception ignore) { }
		}
	}


	private Context getContext() {
		return this.context;
	}

	public static SdkBridge getInstance() {
		return INSTANCE;
	}

	/**
	 * Masks the application flags with FLAG_DEBUGGABLE, so the result is true only when the
	 * installed build is marked debuggable.
	 */
	public static boolean isDebug(Context ctx) {
		return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * Puts the event name and, when not null, the values object under two decoded keys of one
	 * JSONObject and sends it through logNormal; a JSON or SDK exception is printed and swallowed,
	 * so callers never see it.
	 */
	public static void logEventWithParams(String eventName, JSONObject eventValues) {
		try {
			JSONObject map = new JSONObject();
			map.put(codec.ByteDecoder.decode(new byte[] {}, ""), eventName);
			if (eventValues != null) {
				map.put(codec.ByteDecoder.decode(new byte[] {}, ""), eventValues);
			}
			AppsFlyerLib.getInstance().logNormal(codec.ByteDecoder.decode(new byte[] {}, ""), map, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set when the instance is built and reset by initialize; trackSessionTime measures elapsed
	 * time from this value.
	 */
	private long startTime = System.currentTimeMillis();

	private void initListener() 
	{
		this.adListener = new UnityCallbackListener(this);
	}

	/**
	 * While false, UnitySendMessage only logs and sends nothing to Unity.
	 */
	private boolean unityReady = false;

	public void trackSessionTime(String arg) 
	{
		// Example: startTime 1000 and now 46000 give 45000 ms, which reportEvent keeps; an elapsed
		// time of 200000 ms is left out of the payload.
		final long now = System.currentTimeMillis();
		reportEvent(codec.ByteDecoder.decode(new byte[] {}, ""), now - this.startTime, CommonUtils.isFirstLaunch());
	}

	public void trackEvent(String token) 
	{
		AppsFlyerLib.getInstance().adjustTrackEventByEventKey(token);
	}

	public void refreshAds() {
		services.AdService.getInstance().refreshAds();
	}

	public void enableUnityMessages() {
		this.unityReady = true;
	}

	public boolean isAdReady() {
		return services.AdService.getInstance().isAdReady();
	}

	/**
	 * Fallback for setAdListener, created by initListener at the end of initAds and null before
	 * that.
	 */
	private services.AdListener2 adListener;
	public void showBannerAd() { AdManager.getInstance().showBannerAd(1); }
	public void adFlyHideIconAd(String tag) { AppsFlyerLib.getInstance().adFlyHideIconAd(tag); }
	public void adFlyShowIconAd(String tag, int x, int y, int width, int height, boolean fullScreen) { AppsFlyerLib.getInstance().adFlyShowIconAd(tag, x, y, width, height, fullScreen); }
	public void setTrackEventTokenMap(Map<String, String> trackEventTokenMap) { AppsFlyerLib.getInstance().adjustSetTrackEventTokenMap(trackEventTokenMap); }
	/**
	 * Package-private and null until initialize stores the application here.
	 */
	Context context;
	
	/**
	 * Order matters: startTime is reset first, verbose SDK logging follows the debuggable flag
	 * before the SDK is initialized, and the context is stored before the start event is reported.
	 */
	public void initialize(Application context) {
		this.startTime = System.currentTimeMillis();
		AppsFlyerLib.getInstance().setVerboseLogging(isDebug(context));
		AppsFlyerLib.getInstance().init(context);
		this.context = context;
		// A duration of -1 fails the greater-than-zero check in reportEvent, so the start event
		// carries no duration key.
		reportEvent(codec.ByteDecoder.decode(new byte[] {}, ""), -1, CommonUtils.isFirstLaunch());
	}
	public void flatAdsHideIconAd(String tag) { AppsFlyerLib.getInstance().flatAdsHideIconAd(tag); }
	public void flatAdsShowIconAd(String tag, int x, int y, int width, int height) { AppsFlyerLib.getInstance().flatAdsShowIconAd(tag, x, y, width, height); }
	public double getBillingPriceAmount(String productId) { return AppsFlyerLib.getInstance().getBillingPriceAmount(productId); }
	public String getBillingPriceCurrencyCode(String productId) { return AppsFlyerLib.getInstance().getBillingPriceCurrencyCode(productId); }
	public String getProductOriginalPrice(String productId) { return AppsFlyerLib.getInstance().getProductOriginalPrice(productId); }
	public String getProductPrice(String productId) { return AppsFlyerLib.getInstance().getProductPrice(productId); }
	public boolean hasInterstitialAd(String placementId) { return AdManager.getInstance().hasInterstitialAd(placementId); }
	public boolean hasRewardedVideo(String placementId) { return AdManager.getInstance().hasRewardedVideo(placementId); }
	public void hideBannerAd() { AdManager.getInstance().hideBannerAd(); }
	public boolean isBillingInitSuccess() { return AppsFlyerLib.getInstance().isBillingInitSuccess(); }
	public boolean isBillingTestPackName(Context context) { return AppsFlyerLib.getInstance().isBillingTestPackName(context); }
	public boolean isFirebaseLoggedIn() { return FirebaseAuth.getInstance().getCurrentUser() != null; }
	public void launchBillingFlow(String productId) { AppsFlyerLib.getInstance().launchBillingFlow(productId); }
	public void logEffective() { AppsFlyerLib.getInstance().logEffective(); }
	public void logNormal(String name, String data) { AppsFlyerLib.getInstance().logNormal(name, data); }
	public void logNormalForJson(String name, String json) { AppsFlyerLib.getInstance().logNormalForJson(name, json); }
	public void logRewardedAdBtnExposure(String placement) { AppsFlyerLib.getInstance().logRewardedAdBtnExposure(placement); }
	public void logUserEvent(String event, int value) { AppsFlyerLib.getInstance().logUserEvent(event, value); }
	public void logUserInvite(String name, String value) { AppsFlyerLib.getInstance().logUserInvite(name, value); }
	public void logUserStatus(String name, String value) { AppsFlyerLib.getInstance().logUserStatus(name, value); }
	public void okSpinHideIconAd(String placement) { AppsFlyerLib.getInstance().okSpinHideIconAd(placement); }
	public boolean okSpinIsIconReady(String placement) { return AppsFlyerLib.getInstance().okSpinIsIconReady(placement); }
	public boolean okSpinIsInteractiveReady(String placement) { return AppsFlyerLib.getInstance().okSpinIsInteractiveReady(placement); }
	public void okSpinLoadIconAd(String placement) { AppsFlyerLib.getInstance().okSpinLoadIconAd(placement); }
	public void okSpinOpenInteractive(String placement) { AppsFlyerLib.getInstance().okSpinOpenInteractive(placement); }
	public void okSpinShowIconAd(String placement, int x, int y, int width, int height) { AppsFlyerLib.getInstance().okSpinShowIconAd(placement, x, y, width, height); }
	/**
	 * The result goes to AppsFlyerLib first and then to AdService.
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) 
	{ 
		AppsFlyerLib.getInstance().onActivityResult(activity, requestCode, resultCode, data);
		services.AdService.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	public void onDestroy(Activity activity) { AppsFlyerLib.getInstance().onDestroy(activity); }
	public void onLoginSuccess(String userId, String token) { AppsFlyerLib.getInstance().onLoginSuccess(userId, token); }
	public void onPause(Activity activity) { AppsFlyerLib.getInstance().onPause(activity); }
	public void onResume(Activity activity) { AppsFlyerLib.getInstance().onResume(activity); }
	public void onStart(Activity activity) { AppsFlyerLib.getInstance().onStart(activity); }
	public void onUpdateLtv24HJson(String json) { AppsFlyerLib.getInstance().onUpdateLtv24HJson(json); }
	public void queryProductDetails(String[] inAppIds, String[] subsIds) { AppsFlyerLib.getInstance().queryProductDetails(inAppIds, subsIds); }
	public void queryPurchaseHistory() { AppsFlyerLib.getInstance().queryPurchaseHistory(); }
	public void reportError(Context context, String message) { AppsFlyerLib.getInstance().reportError(context, message); }
	public void setAdsIconConfig(String config) { AppsFlyerLib.getInstance().setAdsIconConfig(config); }
	public void setAdsInterstitialConfig(String config) { AppsFlyerLib.getInstance().setAdsInterstitialConfig(config); }
	public void setAdsNewConfig(String config) { AppsFlyerLib.getInstance().setAdsNewConfig(config); }
	public void setNetOptConfig(String name, String config) { AppsFlyerLib.getInstance().setNetOptConfig(name, config); }
	public void setSdkConfig(String config) { AppsFlyerLib.getInstance().setSdkConfig(config); }
	public void showInterstitialAd(String placementId) { AdManager.getInstance().showInterstitialAd(placementId); }
	public void showRewardedVideo(String placementId) { 
		// Cleared before each video is requested; the field is package-private, so other classes
		// in this package can set it.
		rewardPending = false;
		AdManager.getInstance().showRewardedVideo(placementId); 
	}
	
	public boolean touchAndShowRewardedAd(String placementId)
	{
		return AppsFlyerLib.getInstance().touchAndShowRewardedAd(placementId);
	}

	/**
	 * The video, interstitial, banner and billing listeners are registered before AdManager.init
	 * runs, and the fallback listener for setAdListener is built last.
	 */
	public void initAds(Activity activity, ViewGroup layout) {
		AdManager.getInstance().setVideoAdListener(new UnityAdListener(this));
		AdManager.getInstance().setInterstitialAdListener(new UnityCloseListener(this));
		AdManager.getInstance().setBannerAdListener(new NoOpAdListener(this));
		
		AppsFlyerLib.getInstance().setBillingListener(new UnityBillingListener(this));

		AdManager.getInstance().init(activity, layout);
		initListener();
	}

	public void launchBillingFlow(String productId, String accountID, String profileID) {
		AppsFlyerLib.getInstance().launchBillingFlow(productId, accountID, profileID);
	}

	public void onLoginSuccess(long id, String name, String token) { AppsFlyerLib.getInstance().onLoginSuccess(id, name, token); }
	public void onLoginSuccess(String userId) { AppsFlyerLib.getInstance().onLoginSuccess(userId); }

	/**
	 * Only ever set to false in this class, by showRewardedVideo.
	 */
	boolean rewardPending = false;

	public void setAdListener(services.AdListener2 listener)
	{
		// A null argument falls back to the listener built in initAds; if initAds has not run,
		// that fallback is null as well and null is passed on.
		services.AdListener2 target = listener != null ? listener : adListener; 
		services.AdService.getInstance().setAdListener(target);
	}
	
	/**
	 * Builds a payload that always holds the name, adds the duration and first-launch flag only
	 * under the conditions below, and sends it nested inside logEventWithParams; exceptions are
	 * printed and dropped.
	 */
	private void reportEvent(String name, long milliseconds, boolean firstLaunch) {
		try {
			JSONObject map = new JSONObject();
			map.put(codec.ByteDecoder.decode(new byte[] {}, ""), name);
			// Bounds are exclusive: -1 and 0 are left out, 119999 is kept, and 120000 (two
			// minutes) is left out.
			if ((milliseconds > 0) && (milliseconds < 120000L)) {
				map.put(codec.ByteDecoder.decode(new byte[] {}, ""), milliseconds);
			}
			// The flag is added only when true, so a missing key stands for false.
			if (firstLaunch) {
				map.put(codec.ByteDecoder.decode(new byte[] {}, ""), true);
			}
			logEventWithParams(codec.ByteDecoder.decode(new byte[] {}, ""), map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
