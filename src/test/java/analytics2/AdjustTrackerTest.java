/*
 * Tests AdjustTracker's token-mapped tracking, its one-time launch event and attribution
 * forwarding, plus CrashReporter's user id and error reporting. Results are read from Adjust's
 * tracked-event list and Crashlytics' recorded exceptions. reset runs before and after each test
 * and clears the static state these classes share: PrefStore's cached store, the session count,
 * Adjust's events, the token map and attribution listener, the Analytics delegate and the recorded
 * exceptions.
 */
package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.Analytics;
import analytics.TestAnalytics;
import app.track.EventNames;
import app.track.PrefStore;
import app.track.SessionCounter;

@RunWith(RobolectricTestRunner.class)
public class AdjustTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets a field whatever its access; pass null as target for a static field.
     */
    private static void setStatic(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    @Before
    @After
    public void reset() throws Exception {
        setStatic(PrefStore.class, null, "prefs", null); // it keeps the first context's store
        // Zeroes the singleton's count so a count built up by an earlier test does not carry over.
        setStatic(SessionCounter.class, SessionCounter.getInstance(), "count", 0L);
        Adjust.reset();
        AdjustTracker.setEventTokenMap(new HashMap<>());
        AdjustTracker.setOnAttributionChangedListener(null);
        TestAnalytics.restart(app, "");
        FirebaseCrashlytics.getInstance().getRecordedExceptions().clear();
    }

    @Test
    public void mappedEventsReachAdjustWithRevenueAndOrder() {
        Map<String, String> tokens = new HashMap<>();
        tokens.put("purchase", "tok-p");
        tokens.put("tutorial", "tok-t");
        AdjustTracker.setEventTokenMap(tokens);
        // A mapped name returns true and is tracked; an unmapped one returns false and is not, so
        // two events are tracked.
        assertTrue(AdjustTracker.trackMappedEvent("purchase", 1.99, "USD", "order-1"));
        assertTrue(AdjustTracker.trackEventInfo("tutorial"));
        assertFalse(AdjustTracker.trackEvent("unknown"));
        List<AdjustEvent> tracked = Adjust.getTrackedEvents();
        assertEquals(2, tracked.size());
        // The purchase carries revenue 1.99 and order-1. trackEventInfo sets no revenue, so that
        // field stays null.
        assertEquals(1.99, tracked.get(0).revenue, 0);
        assertEquals("order-1", tracked.get(0).orderId);
        assertEquals("tok-t", tracked.get(1).eventToken);
        assertEquals(null, tracked.get(1).revenue);
    }

    @Test
    public void theFirstTokenMapTracksTheLaunchOnce() {
        Map<String, String> tokens = new HashMap<>();
        tokens.put(EventNames.appLaunchEvent, "tok-launch");
        AdjustTracker.setEventTokenMap(tokens);
        // The same map is set twice but only one event is tracked: the launch event goes out on
        // the first map only.
        AdjustTracker.setEventTokenMap(tokens);
        assertEquals(1, Adjust.getTrackedEvents().size());
    }

    @Test
    public void attributionIsForwardedAndLogged() throws Exception {
        List<AdjustAttribution> forwarded = new ArrayList<>();
        // The event count is read after init, so whatever init queues is excluded. The attribution
        // change then forwards the same object to the listener and queues exactly one analytics
        // event.
        AdjustTracker.setOnAttributionChangedListener(forwarded::add);
        AdjustTracker.init(app, "app-token");
        int queued = TestAnalytics.queued().size();
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Facebook Installs";
        Adjust.changeAttribution(attribution);
        assertEquals(Arrays.asList(attribution), forwarded);
        assertEquals(queued + 1, TestAnalytics.queued().size());
    }

    @Test
    public void crashReporterSetsTheUserAndReportsEachNewErrorOnce() {
        Analytics.storeUserId("user-5");
        // The user id is stored before init, which copies it to Crashlytics.
        CrashReporter.init(app, "dev-key");
        assertEquals("user-5", FirebaseCrashlytics.getInstance().getUserId());
        // Traced: boom, boom, other, boom records boom, other, boom. A message equal to the one
        // just before it is skipped, but is reported again after a different message.
        CrashReporter.reportError("boom");
        CrashReporter.reportError("boom");
        CrashReporter.reportError("other");
        CrashReporter.reportError("boom");
        List<String> messages = new ArrayList<>();
        for (Throwable error : FirebaseCrashlytics.getInstance().getRecordedExceptions()) {
            messages.add(error.getMessage());
        }
        assertEquals(Arrays.asList("boom", "other", "boom"), messages);
        Exception error = new IllegalStateException();
        // The exception overload records the given object itself, as the fourth entry after the
        // three messages.
        CrashReporter.reportError(app, error);
        assertSame(error, FirebaseCrashlytics.getInstance().getRecordedExceptions().get(3));
    }
}
