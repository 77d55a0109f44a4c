// Stands in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which is not here.
// It is a plain FrameLayout; messages to the game are logged with tag "Unity" so a run shows what
// reached the game. Lifecycle calls do nothing, and with no engine no input event is consumed.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Activity activity, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(activity);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }

    public boolean injectEvent(KeyEvent event) {
        return false;
    }

    public boolean injectEvent(MotionEvent event) {
        return false;
    }

    public void configurationChanged(Configuration config) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void lowMemory() {
    }

    public void quit() {
    }
}
