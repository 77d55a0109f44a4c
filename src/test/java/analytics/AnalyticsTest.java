/*
 * Checks the static Analytics front end. It covers how init picks a delegate by channel, which
 * events pass its filters into the delegate's pending queue, how ad revenue and user events are
 * queued and mapped ones also reach Adjust, how login data is stored, and what activity lifecycle
 * steps reach the delegate. Each test reads the queue through TestAnalytics.queued, which turns
 * pending records into JSON. reset runs before and after every test, so each starts with a fresh
 * empty-channel delegate, an empty token map and no tracked Adjust events.
 */
package analytics;

import static analytics.TestAnalytics.queued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.adjust.sdk.Adjust;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics2.AdjustTracker;
import events.RawEvent;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Running the reset on both sides keeps this class's static delegate, handler tasks and Adjust
     * state from leaking into other test classes that share them.
     */
    @Before
    @After
    public void reset() {
        TestAnalytics.restart(app, "");
        AdjustTracker.setEventTokenMap(new HashMap<>());
        Adjust.reset();
    }

    private static List<String> names() throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject event : queued()) {
            // An event's label is its name, or its type when it has no name. getString throws
            // JSONException if the event has neither.
            names.add(event.optString("name", event.getString("type")));
        }
        return names;
    }

    @Test
    public void initPicksTheDelegateByChannelOnlyOnce() {
        // The empty channel gives an EventReporter. A second init keeps the same delegate even
        // with another channel, and only after the delegate is cleared does "store" select
        // LegacySdkDelegate.
        LifecycleCallbacks first = Analytics.delegate;
        assertTrue(first instanceof EventReporter);
        Analytics.init(app, "store");
        assertSame(first, Analytics.delegate);
        Analytics.delegate = null;
        Analytics.init(app, "store");
        assertTrue(Analytics.delegate instanceof LegacySdkDelegate);
    }

    @Test
    public void eventsPassTheFilterIntoTheQueue() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("level", 3);
        // Traced through the filter: level_up passes; a name with a space is dropped; "note"
        // passes; a 4097-character value is dropped; the JSON object passes; "{\"b\":2}" is
        // parsed; the broken "{" is dropped; effective passes.
        Analytics.logEvent("level_up", params);
        Analytics.sendEvent("bad name", params, false);
        Analytics.logNormal("note", "text");
        Analytics.logNormal("huge", String.join("", Collections.nCopies(4097, "x")));
        Analytics.logJsonNormal("json", new JSONObject().put("a", 1));
        Analytics.logNormalForJson("parsed", "{\"b\":2}");
        Analytics.logNormalForJson("broken", "{");
        Analytics.logEffective();
        // Adding an empty key makes logEvent reject the whole map, while logMapEvent with both
        // flags false still queues it as "unchecked".
        params.put("", 1);
        Analytics.logEvent("empty_key", params);
        Analytics.logMapEvent("unchecked", params, false, false);
        assertEquals(Arrays.asList("level_up", "note", "json", "parsed", "effective", "unchecked"), names());
        // Entry 3 is "parsed", whose string argument was stored as a JSON object, so its value
        // reads b as the number 2.
        assertEquals(2, queued().get(3).getJSONObject("value").getInt("b"));
    }

    @Test
    public void adRevenueQueuesItsJsonAndTheAdEvent() throws Exception {
        Analytics.logAdDouble("ad_show", "rewarded", "REWARDED", "max", "unit-1", 0.02);
        Analytics.logAd("ad_click", "inter", "INTER", "max", "unit-2", 0.5, "US", "p", "m", "c", "banner", "unit-3");
        List<JSONObject> events = queued();
        // Each ad call queues two entries. The second of each pair holds the value object with the
        // unit fields: unit-1 and REWARDED from the first call, and the alternate unit-3 from the
        // last argument of the second.
        assertEquals(4, events.size());
        JSONObject ad = events.get(1).getJSONObject("value");
        assertEquals("unit-1", ad.getString("adUnitId"));
        assertEquals("REWARDED", ad.getString("adFormat"));
        assertEquals("unit-3", events.get(3).getJSONObject("value").getString("adUnitIdAlt"));
    }

    @Test
    public void userEventsAndStatusesAlsoReachAdjustWhenMapped() throws Exception {
        Map<String, String> tokens = new HashMap<>();
        tokens.put("level_up", "tok-level");
        tokens.put("vip", "tok-vip");
        AdjustTracker.setEventTokenMap(tokens);
        Analytics.logUserEvent("level_up", 3);
        Analytics.logUserStatus("vip", "gold");
        Analytics.logUserEvent("unmapped", 1);
        // All three calls are queued whether or not mapped. Only the two with tokens reach Adjust,
        // and the second tracked token shows that logUserStatus maps by the status name "vip".
        assertEquals(Arrays.asList("level_up", "vip", "unmapped"), names());
        assertEquals(2, Adjust.getTrackedEvents().size());
        assertEquals("tok-vip", Adjust.getTrackedEvents().get(1).eventToken);
    }

    @Test
    public void loginStoresWhatUserStoreReadsAndReportsIt() throws Exception {
        // Traced: "user-1" stores token-1; the empty uid and the 0L uid leave it unchanged; 42L
        // stores secret-1. The main looper is drained before each read so work posted by the
        // logins has run.
        Analytics.onLoginSuccess("user-1", "token-1");
        Analytics.onLoginSuccess("", "token-0");
        Analytics.onLoginSuccess(0L, "google", "secret-0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("token-1", UserStore.getUidToken());
        Analytics.onLoginSuccess(42L, "google", "secret-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("secret-1", UserStore.getUidToken());
        // Two login events match the two accepted logins, and the second one's value is the
        // provider "google".
        assertEquals(Arrays.asList("login", "login"), names());
        assertEquals("google", queued().get(1).getString("value"));
        // storeUserId makes the id visible both through getUid and through getStoredValue.
        Analytics.storeUserId("user-9");
        assertEquals("user-9", Analytics.getUid());
        assertEquals("user-9", Analytics.getStoredValue());
    }

    @Test
    public void activitySessionsPauseAndStopTheDelegate() {
        List<String> calls = new ArrayList<>();
        // The recording delegate is set before the activity exists. The LinkedHashSet keeps the
        // first occurrence of each call in order, so repeated callbacks don't fail the check. Only
        // pause and stop arrive, not start or resume.
        Analytics.delegate = new LifecycleCallbacks() {
            public void onStop() { calls.add("stop"); }
            public void onStart() { calls.add("start"); }
            public void onPause() { calls.add("pause"); }
            public void onResume() { calls.add("resume"); }
            public void onDestroy() { calls.add("destroy"); }
            public void handleReport(String channel, RawEvent rawEvent, boolean immediate) { }
            public void setInForeground(boolean inForeground) { }
        };
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        assertEquals(Arrays.asList("pause", "stop"), new ArrayList<>(new LinkedHashSet<>(calls)));
    }
}
