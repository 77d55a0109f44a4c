/*
 * Checks the start path piece by piece: what the manifest Application installs, which crashes the
 * crash filter keeps, the launcher waiting for the advertising-id flag, the game screen's splash
 * and lifecycle forwarding, and network changes reaching Unity. The tests share App's static
 * flags, so reset sets isfetchedIDFA back to true and clears UID after each one. The launcher and
 * id tests first join the fetch thread App started, so it cannot set the flag in the middle of the
 * test. Time is then driven with Game.idle.
 */
package com.zalletro.retrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.util.Prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import ads5.SdkBridge;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        App.isfetchedIDFA = true;
        App.UID = "";
    }

    @Test
    public void applicationFromTheManifestSetsUpCrashFilterCallbacksIdReferrerAndSdk() throws Exception {
        assertSame(app, App.instance);
        // Startup replaces the default uncaught-exception handler with a CrashFilter.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashFilter);
        // The Application registers itself for activity lifecycle callbacks, read here from the
        // framework's private list.
        assertTrue(ReflectionHelpers.<List<?>>getField(app, "mActivityLifecycleCallbacks").contains(app));
        // The referrer client and the SDK bridge both hold the Application as their context.
        assertSame(app, ReflectionHelpers.getField(ReferrerTracker.getInstance().referrerClient, "mApplicationContext"));
        assertSame(app, ReflectionHelpers.getField(SdkBridge.getInstance(), "context"));

        // Joined first so that the startup fetch cannot set the flag after the test clears it.
        Game.joinIdFetch();
        App.isfetchedIDFA = false;
        AdvertisingIdFetcher fetch = new AdvertisingIdFetcher(app);
        // A second fetch is started and awaited for up to 5 seconds.
        fetch.start();
        fetch.join(5000);
        // no Play services here: the fetch fails and the flag is set all the same
        assertTrue(App.isfetchedIDFA);
    }

    @Test
    public void crashFilterSwallowsWhatMatchesAndHandsOnTheRest() {
        List<Throwable> handedOn = new ArrayList<>();
        // The fallback handler records what is handed on instead of ending the process.
        CrashFilter filter = new CrashFilter(app, (thread, t) -> handedOn.add(t));
        Thread worker = new Thread(() -> { });
        // getId is overridden to 1 so the filter treats this thread as the main thread.
        Thread main = new Thread() {
            @Override
            public long getId() {
                return 1L;
            }
        };
        Throwable noMessage = new IllegalStateException();
        Throwable onMain = new IllegalStateException("gms");
        // the frame and message it looks for are hidden (""): any crash off the main thread with a message matches
        filter.uncaughtException(worker, new IllegalStateException("gms"));
        filter.uncaughtException(worker, noMessage);
        filter.uncaughtException(main, onMain);
        // Only the off-main crash with a message is swallowed; the one without a message and the
        // one on main are handed on, in that order.
        assertEquals(List.of(noMessage, onMain), handedOn);
    }

    @Test
    public void launcherWaitsForTheIdFlagThenMovesOn() throws Exception {
        Game.joinIdFetch();
        App.isfetchedIDFA = false;
        AppActivity waiting = Robolectric.buildActivity(AppActivity.class).setup().get();
        // While the flag is false the launcher is still there after a second; once the flag is set
        // it moves on within 200 ms.
        Game.idle(1000);
        assertFalse(waiting.isFinishing());
        App.isfetchedIDFA = true;
        Game.idle(200);
        assertTrue(waiting.isFinishing());
        assertEquals("", shadowOf(waiting).getNextStartedActivity().getAction());

        App.isfetchedIDFA = false;
        AppActivity givingUp = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Without the flag it gives up at three seconds: not finishing at 2.8 s, finished by 3.0
        // s.
        Game.idle(2800);
        assertFalse(givingUp.isFinishing());
        Game.idle(200);
        assertTrue(givingUp.isFinishing());
    }

    @Test
    public void gameScreenShowsTheSplashForTenSecondsAndHandsOnLifecycle() {
        // A uid stored in prefs is loaded into App.UID when the screen is created.
        Prefs.putString(app, "", "u7");
        // The intent's extra is logged on creation, as the push-text check shows.
        ActivityController<UnityPlayerActivity> screen = Robolectric.buildActivity(UnityPlayerActivity.class,
                new Intent().putExtra("", "push text")).setup();
        UnityPlayerActivity game = screen.get();
        assertEquals("u7", App.UID);
        assertTrue(ShadowLog.getLogsForTag("").stream().anyMatch(item -> "push text".equals(item.msg)));
        View splash = SplashOverlay.getInstance().overlayView;
        assertSame(game.mUnityPlayer, splash.getParent());
        // At 9.9 s the splash is still on the player view; by 10.6 s it has been removed.
        Game.idle(9900);
        assertSame(game.mUnityPlayer, splash.getParent());
        Game.idle(700);
        assertNull(splash.getParent());

        ShadowLog.clear();
        // Pause then resume forwards onPause and onResume to Adjust and sends Unity two messages
        // with no argument.
        screen.pause().resume();
        assertEquals(List.of("onPause", "onResume"), ShadowLog.getLogsForTag("Adjust").stream().map(item -> item.msg).collect(Collectors.toList()));
        assertEquals(2, Collections.frequency(Game.unity(), ".()"));
    }

    @Test
    public void networkChangesReachUnity() {
        Game.start();
        ShadowLog.clear();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every registered network callback is told of a lost network, and a broadcast follows;
        // each path produces one message, giving two.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(null);
        }
        app.sendBroadcast(new Intent(""));
        Game.idle(100);
        // the state is read through getSystemService(""), which is null: the game always hears "false"
        assertEquals(List.of(".(false)", ".(false)"), Game.unity());
    }
}
