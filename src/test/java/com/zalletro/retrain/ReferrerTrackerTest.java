/*
 * Drives ReferrerTracker against a fake install-referrer service registered in Robolectric's
 * package manager, whose answer Bundle the test fills between steps. playStore installs the store
 * package and declares its service with the bind action. It also makes binds connect at once and
 * unbinds report no disconnect, so each tracker step runs synchronously inside the call that
 * triggers it. reset clears the tracker's static flags, its stored referrer and the AppBootstrap
 * callback after each test, because these statics outlive the test.
 */
package com.zalletro.retrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import app.AppBootstrap;
import app.util.Prefs;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

// The served install-referrer client, bound to a Play Store service set up in Robolectric's package manager
@RunWith(RobolectricTestRunner.class)
public class ReferrerTrackerTest {
    private static final ComponentName SERVICE = new ComponentName("com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    private static final String REFERRER = "utm_source=ads&utm_campaign=spring";
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final Bundle answer = new Bundle();

    @Before
    public void playStore() {
        // Connect callbacks run inside bindService, so init finishes its first query before it
        // returns.
        shadowApp.setBindServiceCallsOnServiceConnectedDirectly(true);
        // An unbind never calls onServiceDisconnected, so the only disconnect is the one the test
        // fires by hand.
        shadowApp.setUnbindServiceCallsOnServiceDisconnected(false);
        PackageInfo store = new PackageInfo();
        store.packageName = SERVICE.getPackageName();
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ServiceInfo info = new ServiceInfo();
        info.packageName = SERVICE.getPackageName();
        info.name = SERVICE.getClassName();
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        shadowOf(app.getPackageManager()).addIntentFilterForService(SERVICE,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // The stub's c returns the shared answer Bundle, so values added to it after init are seen
        // by the next query.
        shadowApp.setComponentNameAndServiceForBindService(SERVICE, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                return answer;
            }
        });
    }

    @After
    public void reset() {
        ReferrerTracker.referrerReported = false;
        ReferrerTracker.retryCount = 0;
        ReferrerTracker.getInstance().installReferrer = "";
        AppBootstrap.referrerCallback = null;
    }

    @Test
    public void storesTheReferrerAndReconnectsAfterADisconnect() {
        List<String> heard = new ArrayList<>();
        AppBootstrap.referrerCallback = heard::add;
        ReferrerTracker tracker = ReferrerTracker.getInstance();
        answer.putString("install_referrer", REFERRER);
        tracker.init(app);
        // no install timestamp yet: the answer is not taken
        assertFalse(ReferrerTracker.referrerReported);
        assertEquals("", tracker.getInstallReferrer());

        // With the timestamp added, the next query's answer is complete enough to be taken.
        answer.putLong("install_begin_timestamp_seconds", 1700000000L);
        // the service goes away: the listener the tracker registered connects again at once
        shadowApp.getUnboundServiceConnections().get(0).onServiceDisconnected(SERVICE);
        assertEquals(1, ReferrerTracker.retryCount);
        assertTrue(ReferrerTracker.referrerReported);
        assertEquals(REFERRER, Prefs.getString(app, "", null));
        assertEquals(REFERRER, tracker.getInstallReferrer());
        assertEquals(List.of(REFERRER), heard);
        // Once the referrer is reported, the callback is cleared and the service connection
        // released.
        assertNull(AppBootstrap.referrerCallback);
        assertTrue(shadowApp.getBoundServiceConnections().isEmpty());
    }
}
