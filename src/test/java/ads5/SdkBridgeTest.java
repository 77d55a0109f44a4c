/*
 * Drives the SdkBridge singleton under Robolectric and checks that each group of bridge calls
 * reaches its target. Ad callbacks, billing results and ad-service answers show up as messages
 * under the Unity log tag. Analytics calls reach the Analytics delegate. Lifecycle, icon-ad,
 * Adjust and NetOpt calls show up in those SDKs' logs or recorded state. setUp resets shared
 * singletons by reflection, initializes the bridge, sets unit ids, then launches
 * UnityPlayerActivity and drains the main looper before clearing logs, so each test sees only what
 * its own calls produce. tearDown puts back the fields the tests change, because the singletons
 * outlive each test.
 */
package ads5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.InterstitialAdManager;
import ads.RewardedVideoManager;
import analytics.Analytics;
import analytics.LifecycleCallbacks;
import app.track.PrefStore;
import com.adjust.sdk.Adjust;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.appsflyer.independent.AppsFlyerLib;
import com.zalletro.retrain.UnityPlayerActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import services.AdService;

@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {
    /**
     * The bridge is process-wide, so any state it keeps between tests is reset in setUp and
     * tearDown rather than by building a new instance.
     */
    private final SdkBridge bridge = SdkBridge.getInstance();
    private UnityPlayerActivity activity;

    // A fresh process (the facade's once-flag and PrefStore's kept preferences reset), then the game
    // screen, whose onCreate runs SdkBridge.initAds and enableUnityMessages. The MAX unit ids are read
    // from config keys that are hidden (""), which the config parser drops: the test hands them over.
    // With no config kept there are no ads3 units either (an earlier test's init may have made some).
    @Before
    public void setUp() {
        ReflectionHelpers.setField(AppsFlyerLib.getInstance(), "isInit", false);
        ReflectionHelpers.setStaticField(PrefStore.class, "prefs", null);
        ((List<?>) ReflectionHelpers.getField(ads3.AdManager.getInstance(), "rewardedAds")).clear();
        ((List<?>) ReflectionHelpers.getField(ads3.AdManager.getInstance(), "interstitialAds")).clear();
        // initialize runs after the resets above so it sees a cleared preference store. The unit
        // ids are set after it and before the activity starts, so the managers hold them when
        // onCreate begins the ad setup.
        bridge.initialize(RuntimeEnvironment.getApplication());
        RewardedVideoManager.getInstance().setAdUnitId("rv-1");
        InterstitialAdManager.getInstance().setAdUnitId("iv-1");
        // Billing purchases and Adjust's tracked events are cleared after initialize, so the
        // assertions see only what the tests add.
        BillingClient.clear();
        Adjust.reset();
        // setup() drives the activity through create, start and resume. idle runs the work those
        // steps posted, and clearing the log afterwards leaves unity() and messages() with only
        // the test body's output.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // Static flags, singleton unit ids, the ad-service result and loaded ad objects are all
        // reset here, so the next test's show does not start from an ad loaded by this one.
        UnityPlayerActivity.directorInitSuccess = false;
        ReflectionHelpers.setField(bridge, "unityReady", false);
        BillingClient.clear();
        AdService.getInstance().setResult(null);
        RewardedVideoManager.getInstance().setAdUnitId("");
        ReflectionHelpers.setField(RewardedVideoManager.getInstance(), "rewardedAd", null);
        InterstitialAdManager.getInstance().setAdUnitId("");
        ReflectionHelpers.setField(InterstitialAdManager.getInstance(), "interstitialAd", null);
        // a shown rewarded ad leaves an int under "" there, where Adjust's init reads a string
        ReflectionHelpers.setStaticField(PrefStore.class, "prefs", null);
    }

    /**
     * Results reach the logs through tasks posted to the main looper, so tests call this after
     * each bridge call before reading the logs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // What reached the game: the Unity stand-in logs "object.method(message)"; object and method are hidden ("").
    private static List<String> unity() {
        // Keeps only the message text of the Unity-tagged entries, in the order they were logged.
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void adEventsReachUnity() {
        bridge.showRewardedVideo("p1");
        idle();
        // shown; then on close the reward (pending since the reward came) and the close
        assertEquals(Arrays.asList(".(p1)", ".(p1)", ".(p1)"), unity());

        ShadowLog.clear();
        // touchAndShowRewardedAd must report true here, and a second rewarded show with p3
        // produces the same three-message sequence as the first.
        assertTrue(bridge.touchAndShowRewardedAd("p3"));
        idle();
        assertEquals(Arrays.asList(".(p3)", ".(p3)", ".(p3)"), unity());

        ShadowLog.clear();
        bridge.showInterstitialAd("p2");
        idle();
        // The interstitial yields a single message with an empty argument, so the placement p2
        // does not reach the game.
        assertEquals(Collections.singletonList(".()"), unity());
    }

    // Prices and the query's result reaching Unity are RetrainMethodsTest's; billing's own rules, BillingFacadeTest's
    @Test
    public void billingPurchasesReachUnity() throws Exception {
        // A subscription purchase in purchased state (purchaseState 1) with token tok-1 is added
        // before the history query, which then passes that token to the game.
        BillingClient.addPurchase(BillingClient.SkuType.SUBS, new Purchase("{\"productId\":\"vip\",\"purchaseToken\":\"tok-1\",\"purchaseState\":1}", "sig"));
        bridge.queryPurchaseHistory();
        idle();
        // a SKU without details counts as a subscription: its token goes to the game
        assertTrue(unity().contains(".(tok-1)"));
    }

    @Test
    public void adServiceAnswersReachUnity() throws Exception {
        // With no listener and no result set, the first refresh produces the error message. After
        // setResult, isAdReady turns true and the second refresh passes {"ads":2} through
        // unchanged, as the second entry.
        bridge.setAdListener(null);
        bridge.refreshAds();
        idle();

        AdService.getInstance().setResult(new JSONObject("{\"ads\":2}"));
        assertTrue(bridge.isAdReady());
        bridge.refreshAds();
        idle();

        // the error's three hidden keys ("") fold into one
        assertEquals(Arrays.asList(".({\"\":\"\"})", ".({\"ads\":2})"), unity());
    }

    @Test
    public void analyticsCallsReachTheReporter() {
        // The real delegate is saved and replaced with a proxy that records the simple class name
        // of each call's second argument, the event in handleReport(channel, event, immediate).
        // Every call reaching the proxy must therefore carry at least two arguments.
        Object reporter = ReflectionHelpers.getStaticField(Analytics.class, "delegate");
        List<String> events = new ArrayList<>();
        ReflectionHelpers.setStaticField(Analytics.class, "delegate", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LifecycleCallbacks.class}, (proxy, method, args) -> {
                    events.add(args[1].getClass().getSimpleName());
                    return null;
                }));
        // The finally block restores the saved delegate even if a bridge call throws, so later
        // tests use the real reporter again.
        try {
            bridge.logNormal("e1", "v");
            bridge.logNormalForJson("e2", "{}");
            bridge.logEffective();
            bridge.logUserEvent("e3", 1);
            bridge.logUserStatus("e4", "s");
        } finally {
            ReflectionHelpers.setStaticField(Analytics.class, "delegate", reporter);
        }
        // One event class per bridge call, in call order: each log method wraps its data in its
        // own event type.
        assertEquals(Arrays.asList("ValidatedEvent", "JsonEvent", "EffectiveEvent", "UserEvent", "StatusEvent"), events);
    }

    @Test
    public void lifecycleFansOutToTheSdks() {
        // Adjust logs only resume and pause. NetOpt logs start, resume, activity result and
        // destroy, but nothing for pause.
        bridge.onStart(activity);
        bridge.onResume(activity);
        bridge.onPause(activity);
        bridge.onActivityResult(activity, 7, 0, null);
        bridge.onDestroy(activity);

        assertEquals(Arrays.asList("onResume", "onPause"), messages("Adjust"));
        assertEquals(Arrays.asList("started", "resumed", "result", "destroyed"), messages("NetOpt"));
    }

    private static List<String> messages(String tag) {
        // Keeps the first space-separated word of each message, so arguments that follow the
        // method name don't affect the comparison.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg.split(" ")[0]).collect(Collectors.toList());
    }

    @Test
    public void iconAdAdjustAndNetOptCallsReachTheirSdks() {
        // The child count before the icon is shown tells where the icon view lands: showIconAd
        // appends it at index views, and hideIconAd removes it again.
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        bridge.okSpinLoadIconAd("spin");
        idle();
        assertTrue(bridge.okSpinIsIconReady("spin"));

        bridge.okSpinShowIconAd("spin", 5, 6, 70, 80);
        FrameLayout.LayoutParams icon = (FrameLayout.LayoutParams) content.getChildAt(views).getLayoutParams();
        // The four numeric arguments become left margin, top margin, width and height, in that
        // order: 5, 6, 70, 80.
        assertEquals(Arrays.asList(5, 6, 70, 80), Arrays.asList(icon.leftMargin, icon.topMargin, icon.width, icon.height));
        bridge.okSpinHideIconAd("spin");
        assertEquals(views, content.getChildCount());

        bridge.setTrackEventTokenMap(Collections.singletonMap("level_up", "tk1"));
        // trackEvent looks level_up up in the map just set, and Adjust receives tk1. It is entry 0
        // because setUp reset Adjust's events.
        bridge.trackEvent("level_up");
        assertEquals("tk1", Adjust.getTrackedEvents().get(0).eventToken);

        bridge.setNetOptConfig("k", "{}");
        // This test makes no lifecycle calls, and setUp cleared the log, so setNetOptConfig's
        // "config" is the only NetOpt entry.
        assertEquals(Collections.singletonList("config"), messages("NetOpt"));
    }
}
