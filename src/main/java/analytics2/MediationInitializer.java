/*
 * Sets up the ad mediation layer: a settings map supplies rewarded, interstitial and banner ad
 * unit keys, which go to the three ad manager singletons while analytics is started and SDK
 * versions are reported. The map is kept in a static field so applyConsent can later switch the
 * managers between base and alternate keys; until one of the map-based init methods has run,
 * applyConsent only logs and returns. AppLovin start-up is a separate step that needs an Activity,
 * and when no user id exists yet it schedules a retry task on the shared handler. Results leave
 * through AdTracker, Analytics and one static listener.
 */
package analytics2;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.maticoo.sdk.core.MaticooAds;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import ads.BannerAdManager;
import ads.InterstitialAdManager;
import ads.RewardedVideoManager;
import ads.StringCallback;
import ads4.AdTracker;
import analytics.Analytics;
import analytics.UserStore;
import ads.AppHelper;
import com.appsflyer.independent.AppContextHolder;
import codec.StringDecoder;

import java.util.Map;

public class MediationInitializer {

    /**
     * Tag for the direct Log.v calls in this class; these go straight to android.util.Log, so
     * Logger's debug flag does not silence them.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Written by initFromMapChecked and initFromMap and read by applyConsent, which returns early
     * while it is still null.
     */
    private static Map<String, String> settingsMap = null;
    /**
     * Single listener slot: each setListener call replaces the previous listener, and setting null
     * turns dispatchEvent into a no-op.
     */
    private static StringCallback listener = null;

    public static void setListener(StringCallback listener) {
        MediationInitializer.listener = listener;
    }

    /**
     * The field is copied into a local before the null check, so a setListener(null) from another
     * thread between the check and the call cannot cause a NullPointerException.
     */
    public static void dispatchEvent(String json) {
        StringCallback listener = MediationInitializer.listener;
        if (listener != null) {
            listener.onResult(json);
        }
    }

    /**
     * Reads key values from the settings map; the values are not used.
     */
    public static void extractKeys(@SuppressWarnings("unused") final Application app, final Map<String, String> settings, @SuppressWarnings("unused") final boolean enabled) {
        // A null settings map throws NullPointerException here; the app and flag arguments are not
        // read.
        String rewardedKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String nativeKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String sdkKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String manifestId = settings.get(StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Initialize SDKs with the ad unit keys from the map.
     * When consent is enabled and the alternate keys are valid, those keys are used instead.
     */
    public static void initFromMapChecked(Application app, Map<String, String> settings, boolean consentEnabled) {
        // Stored before the lookups so applyConsent can reapply keys later; only the reference is
        // kept, so later changes to the caller's map are visible to applyConsent.
        MediationInitializer.settingsMap = settings;
        String rewardedKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        // All three keys are replaced together once hasValidKeys accepts the map, even if only one
        // of its three entries is usable; an absent entry then reaches its manager as null.
        // Example: consent on and only the rewarded entry set, so rewarded gets its value while
        // interstitial and banner get null.
        if (consentEnabled && MediationInitializer.hasValidKeys(settings)) {
            rewardedKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
            bannerKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        }
        // Native and SDK keys are passed as null, so the debug log in initWithIds prints them as
        // "null".
        MediationInitializer.initWithIds(app, rewardedKey, interstitialKey, bannerKey, null, null);
    }

    /**
     * Initialize SDKs with key map without consent check.
     */
    public static void initFromMap(Application app, Map<String, String> settings) {
        // Same flow as initFromMapChecked without the consent branch, so the base keys are used
        // every time.
        settingsMap = settings;
        String rewardedKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        MediationInitializer.initWithIds(app, rewardedKey, interstitialKey, bannerKey, null, null);
    }

    /**
     * Initializes runtime and analytics, sets the ad unit IDs and reports SDK versions.
     */
    public static void initWithIds(Application app, final String rewardedKey, final String interstitialKey, final String bannerKey, final String nativeKey, final String sdkKey) {
        // Read first because it decides both how much of the keys is logged and whether AppLovin
        // verbose logging is turned on.
        final boolean isDebug = AppHelper.isDebug(app);
        AppContextHolder.setContext(app);
        // Analytics must be initialized before reportSdkVersions at the end of this method, whose
        // events go through Analytics.logEvent.
        Analytics.init(app);
        RewardedVideoManager.getInstance().setAdUnitId(rewardedKey);
        InterstitialAdManager.getInstance().setAdUnitId(interstitialKey);
        BannerAdManager.getInstance().setAdUnitId(bannerKey);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (isDebug) {
            // Debug builds log every key in full; string concatenation turns a null key into
            // "null" instead of throwing.
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + rewardedKey + StringDecoder.decode(new byte[]{}, "") + interstitialKey + StringDecoder.decode(new byte[]{}, "") + bannerKey + StringDecoder.decode(new byte[]{}, "") + nativeKey + StringDecoder.decode(new byte[]{}, "") + sdkKey);
            AppLovinSdk.getInstance(app).getSettings().setVerboseLogging(true);
        } else {
            // Release builds log only a prefix: a 10-character key logs its first 5 characters,
            // while a key of 6 characters or fewer, or a null key, is not logged at all; the
            // length check also keeps substring in range.
            if (!TextUtils.isEmpty(rewardedKey) && rewardedKey.length() > 6) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + rewardedKey.substring(0, 5));
            }
        }
        // Runs on every init call, so initializing twice reports each version twice.
        MediationInitializer.reportSdkVersions();
    }

    public static void initAppLovin(Activity activity) {
        // Stored before the try block so the activity is saved even if AppLovin setup throws; any
        // exception in the block is caught and dropped, so the caller sees no failure.
        AppContextHolder.setActivity(activity);
        try {
            AppLovinSdk.getInstance(activity).setMediationProvider(StringDecoder.decode(new byte[]{}, ""));
            AppLovinSdk.initializeSdk(activity, new AppLovinInitListener());
            String uid = UserStore.getUid();
            if (!TextUtils.isEmpty(uid)) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(uid);
            } else {
                // Without a user id, the same shared retryRunnable instance is posted to run 2000
                // ms later instead of setting the identifier now.
                AppContextHolder.getHandler().postDelayed(retryRunnable, 2000L);
            }
        } catch (Exception ignored) {
        }
    }

    public static void showMediationDebugger(Activity activity) {
        // Unlike initAppLovin, nothing here catches exceptions, so a failure from AppLovin reaches
        // the caller.
        AppLovinSdk.getInstance(activity).showMediationDebugger();
    }

    public static String mediationSdk() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Sends fourteen analytics events, one per network name and version pair; some versions come
     * from each network SDK's own version call, the others are fixed decoded strings.
     */
    private static void reportSdkVersions() {
        reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        reportVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
        reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        reportVersion(StringDecoder.decode(new byte[]{}, ""), AppLovinSdk.VERSION);
        reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        reportVersion(StringDecoder.decode(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), UnityAds.getVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        reportVersion(StringDecoder.decode(new byte[]{}, ""), AdColony.getSDKVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), InneractiveAdManager.getVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), Tapjoy.getVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), Chartboost.getSDKVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), InMobiSdk.getVersion());
        reportVersion(StringDecoder.decode(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
    }

    private static void reportVersion(String adNetwork, String version) {
        // Every report uses the same event name, with the network and its version carried as one
        // name/value pair in NameValueMap.
        Analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), new NameValueMap(adNetwork, version));
    }

    /**
     * Checks rewarded, then interstitial, then banner, and returns true on the first entry that is
     * non-empty and differs from its comparison string; TextUtils.isEmpty treats a missing (null)
     * entry as empty. Example: rewarded missing and interstitial equal to its comparison string,
     * so the result depends on banner alone.
     */
    private static boolean hasValidKeys(Map<String, String> settings) {
        String rewardedKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String interstitialKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        String bannerKey = settings.get(StringDecoder.decode(new byte[]{}, ""));
        if (!TextUtils.isEmpty(rewardedKey) && !TextUtils.equals(rewardedKey, StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        if (!TextUtils.isEmpty(interstitialKey) && !TextUtils.equals(interstitialKey, StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        return !TextUtils.isEmpty(bannerKey) && !TextUtils.equals(bannerKey, StringDecoder.decode(new byte[]{}, ""));
    }

    /**
     * Apply consent state to all ad managers.
     * When consent is OFF: the base ad unit keys from the stored settings map are applied.
     * When consent is ON: the alternate keys are applied only if they are valid; otherwise nothing changes.
     */
    public static void applyConsent(final boolean enabled) {
        // Logged before the null check, so the flag is recorded even when no keys are applied.
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + enabled);
        if (settingsMap == null) {
            return;
        }
        String rewardedKey;
        String interstitialKey;
        String bannerKey;
        // With consent off, the base keys are applied unconditionally, even if an entry is missing
        // and comes back as null; with consent on, the alternates are used only if hasValidKeys
        // accepts the map, otherwise the managers keep their current ids.
        if (!enabled) {
            rewardedKey = settingsMap.get(StringDecoder.decode(new byte[]{}, ""));
            interstitialKey = settingsMap.get(StringDecoder.decode(new byte[]{}, ""));
            bannerKey = settingsMap.get(StringDecoder.decode(new byte[]{}, ""));
        } else {
            if (MediationInitializer.hasValidKeys(settingsMap)) {
                rewardedKey = settingsMap.get(StringDecoder.decode(new byte[]{}, ""));
                interstitialKey = settingsMap.get(StringDecoder.decode(new byte[]{}, ""));
                bannerKey = settingsMap.get(StringDecoder.decode(new byte[]{}, ""));
            } else {
                return;
            }
        }
        // Rewarded goes through updateAdUnitId, while interstitial and banner use
        // setAdUnitIdAndLoad, which also starts a load with the new id.
        RewardedVideoManager.getInstance().updateAdUnitId(rewardedKey);
        InterstitialAdManager.getInstance().setAdUnitIdAndLoad(interstitialKey);
        BannerAdManager.getInstance().setAdUnitIdAndLoad(bannerKey);
    }

    public static void onPause(Activity activity) {
        // Forwards the activity pause to MaticooAds; pair with onResume from the same activity's
        // lifecycle callbacks.
        MaticooAds.onPause(activity);
    }

    public static void onResume(Activity activity) {
        MaticooAds.onResume(activity);
    }

    public static void sendEvent(String event, String adType, Object ad) {
        // Plain pass-through: the event name, ad type and ad object reach
        // AdTracker.logAdEventObject unchanged.
        AdTracker.logAdEventObject(event, adType, ad);
    }

    // Posted when no user id is available yet at AppLovin init.
    static final Runnable retryRunnable = new UserIdRetryTask();

    /**
     * Package-private static counter starting at 0; nothing in this class changes it.
     */
    static int userIdRetryCount = 0;

}
