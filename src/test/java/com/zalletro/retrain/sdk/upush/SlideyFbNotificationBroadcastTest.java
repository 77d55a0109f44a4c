/*
 * Robolectric check of the push broadcast receiver, sent through the application the way the
 * system would deliver it, while the shadow application records any activity the receiver starts.
 * A click extra has to open UnityPlayerActivity with exactly three flags and without passing the
 * extra on. A dismiss extra sent afterwards has to open nothing.
 */
package com.zalletro.retrain.sdk.upush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalletro.retrain.Game;
import com.zalletro.retrain.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideyFbNotificationBroadcastTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void clickOnThePushStartsTheMainActivity() {
        Game.start();
        // action and message extras share one hidden key (""): the action wins, no message goes on
        app.sendBroadcast(new Intent(app, SlideyFbNotificationBroadcast.class)
                .putExtra("", SlideyFbNotificationBroadcast.ACTION_CLICK));
        Game.idle(100);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The flags are compared as one int, so the receiver's intent must carry these three bits
        // and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());
        assertFalse(started.hasExtra(""));

        app.sendBroadcast(new Intent(app, SlideyFbNotificationBroadcast.class)
                .putExtra("", SlideyFbNotificationBroadcast.ACTION_DISMISS));
        Game.idle(100);
        // getNextStartedActivity removes what it returns, and the click's intent was already
        // taken, so null here means the dismiss started no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
