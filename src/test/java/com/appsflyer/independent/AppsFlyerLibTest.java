/*
 * Checks AppsFlyerLib's two init steps and its SDK config storage. init(Application) runs only
 * once until the once-flag is cleared. It stores the context, loads SdkConfig from shared
 * preferences, and starts the referrer, analytics, crash, attribution, mediation and LTV parts.
 * init(Activity, ViewGroup) then connects the AdHub, icon, revenue and billing callbacks to the
 * facade's forwarders. setUp clears the once-flag and PrefStore's cached preferences by
 * reflection, because both outlive a test. logged searches Robolectric's captured log by tag to
 * see which parts ran.
 */
package com.appsflyer.independent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import analytics.Analytics;
import analytics2.MediationInitializer;
import analytics3.LtvTracker;
import app.helper.AppHelper;
import app.track.PrefStore;
import ads3.AdHub;
import com.zalletro.retrain.ReferrerTracker;
import config.AdConfigStore;
import config.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerLibTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppsFlyerLib lib = AppsFlyerLib.getInstance();

    // Each test is a fresh process: the facade's once-flag is left set by an earlier test's App, and
    // PrefStore keeps the first test's preferences.
    @Before
    public void setUp() {
        ReflectionHelpers.setField(lib, "isInit", false);
        ReflectionHelpers.setStaticField(PrefStore.class, "prefs", null);
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void initApplicationOnceReachesEveryPart() {
        // The config is stored before init, so SdkConfig reads uid "u1" and app id "tok" from it.
        app.getSharedPreferences(SdkConfig.class.getName(), 0).edit()
                .putString(PrefsKeys.APP_SDK_CONFIG_KEY, "{\"uid\":\"u1\",\"app_id\":\"tok\",\"dev_key\":\"dk\"}").commit();
        // Clearing AppHelper's preferences makes this the first start of the day, so isNewDay is
        // true below.
        app.getSharedPreferences(AppHelper.class.getName(), 0).edit().clear().commit();
        // Each of these fields is nulled first, so the non-null and same-object checks below prove
        // this init set them.
        ReflectionHelpers.setStaticField(Analytics.class, "delegate", null);
        ReflectionHelpers.setStaticField(MediationInitializer.class, "settingsMap", null);
        ReflectionHelpers.setField(LtvTracker.getInstance(), "analytics", null);
        ReflectionHelpers.setField(ReferrerTracker.getInstance(), "referrerClient", null);
        ShadowLog.clear();

        lib.init(app);

        assertSame(app, AppContextHolder.getContext());
        assertTrue(AppContextHolder.isNewDay());
        assertEquals("u1", SdkConfig.getInstance().getUid());
        assertNotNull(ReflectionHelpers.getField(ReferrerTracker.getInstance(), "referrerClient"));
        assertNotNull(ReflectionHelpers.getStaticField(Analytics.class, "delegate"));
        assertTrue(logged("FirebaseCrashlytics", "setUserId"));
        // Adjust logs the app_id from the stored config when it starts.
        assertTrue(logged("Adjust", "onCreate tok"));
        // The mediation settings are the very map object SdkConfig holds.
        assertSame(SdkConfig.getInstance().getData(), ReflectionHelpers.getStaticField(MediationInitializer.class, "settingsMap"));
        assertTrue(logged("NetOpt", "init")); // consent on: its two hidden strings ("") are equal
        assertNotNull(ReflectionHelpers.getField(LtvTracker.getInstance(), "analytics"));

        // The once-flag skips this second init, so the held context stays app.
        lib.init(new Application());
        assertSame(app, AppContextHolder.getContext());

        // With the flag cleared, a new init on the same day finds the day already recorded, so
        // isNewDay turns false.
        ReflectionHelpers.setField(lib, "isInit", false);
        lib.init(app);
        assertFalse(AppContextHolder.isNewDay());
    }

    @Test
    public void initActivityWiresAdsHubListenersAndBilling() throws Exception {
        lib.init(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        lib.init(activity, new FrameLayout(activity));
        // Runs the queued work so the billing connection completes and isBillingInitSuccess reads
        // true.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity, AppContextHolder.getActivity());
        AdHub hub = AdHub.getInstance();
        assertTrue(ReflectionHelpers.getField(hub, "rewardedCallback") instanceof VideoAdForwarder);
        assertTrue(ReflectionHelpers.getField(hub, "interstitialCallback") instanceof InterstitialAdForwarder);
        assertTrue(ReflectionHelpers.getField(hub, "bannerListener") instanceof BannerAdForwarder);
        assertTrue(ReflectionHelpers.getField(com.appsflyer.ad.newbyear.icon.AdManager.getInstance(), "listener") instanceof IconAdForwarder);
        assertTrue(ReflectionHelpers.getStaticField(MediationInitializer.class, "listener") instanceof RevenueForwarder);
        assertTrue(ReflectionHelpers.getStaticField(Class.forName("billing.AppState"), "eventListener") instanceof BillingListenerForwarder);
        assertTrue(lib.isBillingInitSuccess());
    }

    @Test
    public void sdkConfigKeptForTheNextStartAndCleared() {
        lib.init(app);

        // setSdkConfig only saves the JSON; the next SdkConfig.init reads it, filling uid and the
        // ad unit map, where key "rv" maps to "unit-9".
        lib.setSdkConfig("{\"uid\":\"u2\",\"rv\":\"unit-9\"}");
        SdkConfig.getInstance().init();
        assertEquals("u2", SdkConfig.getInstance().getUid());
        assertEquals("unit-9", AdConfigStore.getInstance().getAdUnits().get("rv"));

        // An empty string clears the saved config, so after init both uid and the ad unit map are
        // null.
        lib.setSdkConfig("");
        SdkConfig.getInstance().init();
        assertNull(SdkConfig.getInstance().getUid());
        assertNull(AdConfigStore.getInstance().getAdUnits());
    }
}
