// Stands in for the Unity engine's MultiWindowSupport (com.unity3d.player): the window counts as
// resizable while the activity runs in multi-window mode.
package com.unity3d.player;

import android.app.Activity;
import android.os.Build;

public class MultiWindowSupport {
    public static boolean getAllowResizableWindow(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }
}
