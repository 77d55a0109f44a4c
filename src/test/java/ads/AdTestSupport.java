/*
 * Each instance resets the static ad singletons, the stored prefs and the misc SDK's loaded set
 * through reflection, installs an SDK config and runs AdManager.init, leaving the app as at first
 * launch. start must follow construction to attach the two recording listeners and the container.
 * The static recordAnalytics and restoreAnalytics pair swaps the analytics delegate for a recorder
 * and later puts the saved one back.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.appsflyer.ad.mediation.misc.MediationMiscSdk;
import com.appsflyer.independent.AppContextHolder;
import com.appsflyer.independent.AppsFlyerLib;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import events.RawEvent;

// Shared set-up of the ad tests: the ad singletons reset, the game's listeners, the activity.
public final class AdTestSupport {

    /**
     * Writes each callback as its kind and placement, so tests compare whole call sequences; a
     * null placement shows as "null".
     */
    public static final class Events implements AdEventListener {
        public final List<String> log = new ArrayList<>();

        public void onAdClicked(String p) { log.add("clicked " + p); }
        public void onAdLoadFailed(String p) { log.add("failed " + p); }
        public void onAdClosed(String p) { log.add("closed " + p); }
        public void onAdShow(String p) { log.add("show " + p); }
        public void onAdLoaded(String p) { log.add("loaded " + p); }
        public void onAdRewarded(String p) { log.add("rewarded " + p); }
    }

    public final Events video = new Events();
    public final Events interstitial = new Events();
    /**
     * setup() takes the activity through create, start and resume, so views can be attached at
     * once.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final FrameLayout container = new FrameLayout(activity);

    /**
     * owner is a Class for a static field or an instance otherwise; the field must be declared on
     * that exact class, since getDeclaredField does not search superclasses.
     */
    public static void set(Object owner, String name, Object value) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner instanceof Class ? null : owner, value);
    }

    // A fresh app state: the ad singletons as at start, an SDK config, ads.AdManager.init run.
    public AdTestSupport() throws Exception {
        set(ads3.AdManager.class, "instance", null);
        ads3.AdHub hub = ads3.AdHub.getInstance();
        // Puts the three hub flags back to false, as on a fresh start.
        for (String flag : new String[]{"sdkPriorityApplied", "iconConfigApplied", "interstitialPriorityApplied"}) set(hub, flag, false);
        RewardedVideoManager rewarded = RewardedVideoManager.getInstance();
        rewarded.rewardedAd = null;
        rewarded.displayTime = 0;
        RewardedVideoManager.placement = "";
        InterstitialAdManager.lastShownPlacement = "";
        rewarded.setAdUnitId("");
        set(rewarded, "retryCount", 0);
        InterstitialAdManager.getInstance().interstitialAd = null;
        InterstitialAdManager.getInstance().setAdUnitId("");
        set(BannerAdManager.class, "bannerAd", null);
        set(app.track.PrefStore.class, "prefs", null);
        // Empties the static set in place rather than replacing it.
        ReflectionHelpers.<java.util.Set<?>>getStaticField(MediationMiscSdk.class, "loaded").clear();
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The config is in place before init runs on the next line.
        AppsFlyerLib.getInstance().setSdkConfig("{\"rewarded\":\"unit\"}");
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The container becomes the activity's content, which is why icon tests find it as the
        // first child of android.R.id.content.
        activity.setContentView(container);
    }

    // The activity opens: AppsFlyerLib joins the ads hub and the game's listeners.
    public void start() {
        AppsFlyerLib.getInstance().setVideoAdListener(video).setInterstitialAdListener(interstitial);
        AppsFlyerLib.getInstance().init(activity, container);
    }

    /**
     * The real delegate is saved only when recording starts, so a second recordAnalytics call does
     * not save the proxy over it.
     */
    private static Object analytics;
    private static boolean recording;

    // Records what reaches analytics: its delegate is replaced until restoreAnalytics.
    public static List<JSONObject> recordAnalytics() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        Field delegate = Class.forName("analytics.Analytics").getDeclaredField("delegate");
        delegate.setAccessible(true);
        if (!recording) analytics = delegate.get(null);
        recording = true;
        // The proxy keeps only handleReport calls, turning the second argument into JSON, and
        // returns null from every method.
        delegate.set(null, Proxy.newProxyInstance(AdTestSupport.class.getClassLoader(), new Class<?>[]{delegate.getType()},
                (proxy, method, args) -> {
                    if (method.getName().equals("handleReport")) events.add(((RawEvent) args[1]).toJSONObject());
                    return null;
                }));
        return events;
    }

    public static void restoreAnalytics() throws Exception {
        // Does nothing unless recording, so calling it twice, or without recordAnalytics, leaves
        // the delegate as it is.
        if (recording) set(Class.forName("analytics.Analytics"), "delegate", analytics);
        recording = false;
    }
}
