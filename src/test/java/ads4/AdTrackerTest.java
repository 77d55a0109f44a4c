/*
 * Tests ads4's tracking around MAX ads: a RewardedAd's load and show sequence with the ad events
 * it sends to analytics, and AdTracker.logAdEvent's fan-out to analytics, Adjust and the listener
 * registered with MediationInitializer. Analytics events are caught with
 * AdTestSupport.recordAnalytics and filtered by type. tearDown restores the analytics delegate and
 * clears the token map, the listener and Adjust's tracked events so the next test starts clean.
 */
package ads4;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.appsflyer.independent.AppsFlyerLib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdTestSupport;
import analytics2.MediationInitializer;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {

    /**
     * JUnit makes a new instance per test, so the MAX callbacks of one test and the
     * MediationInitializer listener of the other never share entries.
     */
    private final List<String> log = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        // restoreAnalytics does nothing when recording never started, so this runs after either
        // test.
        AdTestSupport.restoreAnalytics();
        AppsFlyerLib.getInstance().adjustSetTrackEventTokenMap(null);
        MediationInitializer.setListener(null);
        Adjust.reset();
    }

    /**
     * Keeps only events whose type is "ad" and returns their value objects; getString throws if an
     * event has no type.
     */
    private List<JSONObject> adEvents(List<JSONObject> events) throws Exception {
        List<JSONObject> ads = new ArrayList<>();
        for (JSONObject event : events) if (event.getString("type").equals("ad")) ads.add(event.getJSONObject("value"));
        return ads;
    }

    @Test
    public void rewardedAdOverMaxRewardsAndLogsItsEventsUnderItsUnitId() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // create takes the unit id; the listener below logs each MAX callback as one word.
        RewardedAd ad = RewardedAd.create("unit-7", activity);
        ad.setListener(new MaxRewardedAdListener() {
            public void onAdLoaded(MaxAd maxAd) { log.add("loaded"); }
            public void onAdLoadFailed(String id, MaxError error) { log.add("failed"); }
            public void onAdDisplayed(MaxAd maxAd) { log.add("displayed"); }
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) { log.add("display failed"); }
            public void onAdHidden(MaxAd maxAd) { log.add("hidden"); }
            public void onAdClicked(MaxAd maxAd) { log.add("clicked"); }
            public void onUserRewarded(MaxAd maxAd, MaxReward reward) { log.add("rewarded"); }
            public void onRewardedVideoStarted(MaxAd maxAd) { }
            public void onRewardedVideoCompleted(MaxAd maxAd) { }
        });
        ad.loadAd();
        // Idle lets the load finish so isReady is true before recording starts, which keeps the
        // load's own events out of the recorded list.
        shadowOf(getMainLooper()).idle();
        assertTrue(ad.isReady());
        List<JSONObject> events = AdTestSupport.recordAnalytics();
        ad.showAd("shop");
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("loaded", "displayed", "rewarded", "hidden"), log);
        List<JSONObject> ads = adEvents(events);
        // Three ad events come from the show, each tagged with the unit id given to create.
        assertEquals(3, ads.size());
        for (JSONObject value : ads) assertEquals("unit-7", value.getString("adUnitId"));
    }

    @Test
    public void logAdEventReachesAnalyticsAdjustAndTheLtvTracker() throws Exception {
        MaxAd maxAd = new MaxAd() {
            public String getAdUnitId() { return "unit-9"; }
            public String getNetworkName() { return "SomeNetwork"; }
            public String getNetworkPlacement() { return "placement"; }
            public double getRevenue() { return 0.25; }
        };
        // Maps rewardedclick to the token tok; exactly one Adjust event with this token is
        // expected below.
        AppsFlyerLib.getInstance().adjustSetTrackEventTokenMap(Collections.singletonMap("rewardedclick", "tok"));
        Adjust.reset(); // the first token map also tracks the launch
        // The method reference adds each string the listener gets to log.
        MediationInitializer.setListener(log::add);
        List<JSONObject> events = AdTestSupport.recordAnalytics();
        AdTracker.logAdEvent("click", "rewarded", maxAd);
        // Of the two calls, the listener gets just one string, carrying the 0.25 revenue.
        AdTracker.logAdEvent(AdEventNames.REVENUE, "rewarded", maxAd);
        // The click is the first ad event; its adFormat field holds the event name click, not the
        // format rewarded.
        JSONObject click = adEvents(events).get(0);
        assertEquals("unit-9", click.getString("adUnitId"));
        assertEquals("click", click.getString("adFormat"));
        // Network names are normalized through hidden names (""): an unknown one is kept as it is.
        assertEquals("SomeNetwork", click.getString("mediationAdUnitId"));
        assertEquals(1, Adjust.getTrackedEvents().size());
        assertEquals("tok", Adjust.getTrackedEvents().get(0).eventToken);
        assertEquals(1, log.size());
        assertTrue(log.get(0).contains("0.25"));
    }
}
