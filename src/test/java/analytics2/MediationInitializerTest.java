/*
 * Tests MediationInitializer. It covers how settings fill three ad managers' unit ids and how
 * applyConsent reapplies them, how initAppLovin retries until a user id is stored, and how
 * dispatchEvent reaches the listener. setUp saves the managers' adUnitId fields and the static
 * settingsMap, clears AppLovinSdk's instance and the retry counter, and rebuilds Analytics;
 * tearDown writes the saved values back.
 */
package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ads.BannerAdManager;
import ads.InterstitialAdManager;
import ads.RewardedVideoManager;
import analytics.Analytics;
import analytics.KeyConstants;
import analytics.Prefs;
import analytics.TestAnalytics;

@RunWith(RobolectricTestRunner.class)
public class MediationInitializerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Held in MANAGERS order; tearDown writes them back by index.
     */
    private List<String> savedIds;
    private Object savedSettings;

    @Before
    public void setUp() throws Exception {
        savedIds = unitIds();
        savedSettings = field(MediationInitializer.class).get(null);
        Field sdk = AppLovinSdk.class.getDeclaredField("instance");
        sdk.setAccessible(true);
        sdk.set(null, null);
        MediationInitializer.userIdRetryCount = 0;
        TestAnalytics.restart(app, "");
    }

    // The managers are the ads part's singletons: their ids and the stored settings are put back.
    @After
    public void tearDown() throws Exception {
        for (int i = 0; i < MANAGERS.length; i++) {
            field(MANAGERS[i].getClass()).set(MANAGERS[i], savedIds.get(i));
        }
        field(MediationInitializer.class).set(null, savedSettings);
    }

    /**
     * The array's order fixes the order of unitIds() and of the saved ids.
     */
    private static final Object[] MANAGERS = {RewardedVideoManager.getInstance(), InterstitialAdManager.getInstance(), BannerAdManager.getInstance()};

    private static Field field(Class<?> owner) throws Exception {
        // One helper serves both kinds of owner: settingsMap for MediationInitializer, adUnitId
        // for any manager class.
        Field f = owner.getDeclaredField(owner == MediationInitializer.class ? "settingsMap" : "adUnitId");
        f.setAccessible(true);
        return f;
    }

    private static List<String> unitIds() throws Exception {
        List<String> ids = new ArrayList<>();
        for (Object manager : MANAGERS) {
            ids.add((String) field(manager.getClass()).get(manager));
        }
        return ids;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Clears the log, opens the debugger, and checks that the first AppLovinSdk entry ends with
     * the user; it throws if nothing was logged.
     */
    private static boolean appLovinUser(Activity activity, String user) {
        ShadowLog.clear();
        MediationInitializer.showMediationDebugger(activity);
        return ShadowLog.getLogsForTag("AppLovinSdk").get(0).msg.endsWith("user " + user);
    }

    @Test
    public void unitIdsReachTheManagersAndConsentSwitchesThem() throws Exception {
        // The settings' key names are hidden (""): every lookup reads the entry under "".
        Map<String, String> settings = new HashMap<>();
        settings.put("", "unit-a");
        // After init, all three managers hold unit-a.
        MediationInitializer.initFromMapChecked(app, settings, false);
        assertEquals(List.of("unit-a", "unit-a", "unit-a"), unitIds());
        settings.put("", "unit-b");
        // The change made to the caller's map after init shows up, so the initializer reads that
        // map rather than a copy. With the map cleared, applyConsent(true) leaves the ids as they
        // were.
        MediationInitializer.applyConsent(false);
        assertEquals(List.of("unit-b", "unit-b", "unit-b"), unitIds());
        settings.clear();
        MediationInitializer.applyConsent(true);
        assertEquals(List.of("unit-b", "unit-b", "unit-b"), unitIds());
    }

    @Test
    public void appLovinGetsTheUserIdOnceKnownRetryingSevenTimes() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Prefs.putString(app, KeyConstants.KEY_UID, "");
        MediationInitializer.initAppLovin(activity);
        // Round one: with no uid, AppLovin has user null after 2 s. A uid stored later is picked
        // up by the retry within another 2 s.
        idleFor(2);
        assertTrue(appLovinUser(activity, "null"));
        Analytics.storeUserId("user-3");
        idleFor(2);
        assertTrue(appLovinUser(activity, "user-3"));

        // The counter is reset so the second round gets its own retries.
        MediationInitializer.userIdRetryCount = 0;
        Prefs.putString(app, KeyConstants.KEY_UID, "");
        MediationInitializer.initAppLovin(activity);
        // By 15 s the retrying has stopped, so user-4 stored afterwards never reaches AppLovin,
        // which still reports user-3 from round one.
        idleFor(15);
        Analytics.storeUserId("user-4");
        idleFor(10);
        assertTrue(appLovinUser(activity, "user-3"));
    }

    @Test
    public void dispatchEventHandsTheJsonToTheListener() {
        List<String> got = new ArrayList<>();
        // While a listener is set it receives the JSON text unchanged. With no listener, the
        // dispatch is dropped without error.
        MediationInitializer.setListener(got::add);
        MediationInitializer.dispatchEvent("{\"revenue\":1}");
        MediationInitializer.setListener(null);
        MediationInitializer.dispatchEvent("{}");
        assertEquals(List.of("{\"revenue\":1}"), got);
    }
}
