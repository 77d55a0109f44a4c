/*
 * Tests LtvTracker, which gets revenue reported through AppsFlyerLib by way of
 * MediationInitializer's listener. It logs Firebase Analytics events for each revenue value and
 * for each threshold crossed, and only after init. setUp clears the singleton, sets the AppsFlyer
 * context, empties the logged-event list and wires the listener; tearDown unwires it.
 */
package analytics3;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.appsflyer.independent.AppContextHolder;
import com.appsflyer.independent.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics2.MediationInitializer;

@RunWith(RobolectricTestRunner.class)
public class LtvTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the list object returned for app. setUp clears it, and the size checks read it after
     * the calls.
     */
    private final List<String> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();

    @Before
    public void setUp() throws Exception {
        Field instance = LtvTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppContextHolder.setContext(app);
        events.clear();
        // as AppsFlyerLib.init(Activity, ViewGroup) joins them (RevenueForwarder)
        MediationInitializer.setListener(json -> LtvTracker.getInstance().onRevenueJson(json));
    }

    @After
    public void tearDown() {
        MediationInitializer.setListener(null);
    }

    @Test
    public void revenueLogsItsValueAndEachThresholdItCrosses() {
        LtvTracker ltv = LtvTracker.getInstance();
        ltv.init();
        // Revenue arriving before any thresholds are set logs nothing.
        AppsFlyerLib.getInstance().testOnRevenue(0.06);
        assertEquals(0, events.size());
        // The five threshold names are hidden (""): all read the one entry.
        ltv.onUpdateLtv24HJson("{\"\":0.05}");
        AppsFlyerLib.getInstance().testOnRevenue(0.02);
        // Traced: 0.02 logs its value only and stays below 0.05, so the earlier 0.06 did not count
        // toward the total. Another 0.06 brings it to 0.08, logging five threshold events plus its
        // value: 1 + 5 + 1.
        assertEquals(1, events.size());
        AppsFlyerLib.getInstance().testOnRevenue(0.06);
        assertEquals(1 + 5 + 1, events.size());
    }

    @Test
    public void withoutInitNothingIsLogged() {
        LtvTracker ltv = LtvTracker.getInstance();
        // Without init, even 0.5, above every threshold, logs nothing.
        ltv.onUpdateLtv24HJson("{\"\":0.05}");
        AppsFlyerLib.getInstance().testOnRevenue(0.5);
        assertEquals(0, events.size());
    }
}
