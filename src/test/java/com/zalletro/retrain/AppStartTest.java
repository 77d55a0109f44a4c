/*
 * Runs the whole start sequence under Robolectric and prints each stage. It checks the Application
 * built from the manifest, then the launcher finishing and naming the next screen, then the game
 * screen after its splash time, and ends with the Unity messages logged along the way. The main
 * looper is advanced with Game.idle instead of real time, so every wait follows the delays the
 * activities post.
 */
package com.zalletro.retrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start command (README): the Application from the manifest, the launcher, then the game screen;
// prints what reached Unity
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheAppAndPrintsWhatReachedUnity() {
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        System.out.println("Application: " + App.instance.getClass().getName());

        AppActivity launcher = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Three seconds of looper time let the launcher's posted work run so that it finishes.
        Game.idle(3000);
        assertTrue(launcher.isFinishing());
        // the develop flag compares two hidden strings ("" equals ""): the launcher asks for Intent("")
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("", next.getAction());
        assertEquals(launcher.getPackageName(), next.getPackage());
        System.out.println("AppActivity finished, next: " + next);

        UnityPlayerActivity game = Game.start();
        // Eleven seconds pass the game screen's splash period, after which the player view is the
        // content view's first child.
        Game.idle(11000);
        assertSame(game.mUnityPlayer, ((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
        System.out.println("UnityPlayerActivity resumed, splash gone: " + (SplashOverlay.getInstance().overlayView.getParent() == null));
        List<String> unity = Game.unity();
        for (String message : unity) {
            System.out.println("Unity: " + message);
        }
        assertFalse(unity.isEmpty());
    }
}
