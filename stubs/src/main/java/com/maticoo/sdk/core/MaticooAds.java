// Stands in for Maticoo's MaticooAds: the lifecycle calls are logged.
package com.maticoo.sdk.core;

import android.app.Activity;
import android.util.Log;

public final class MaticooAds {

    private MaticooAds() {
    }

    public static void onResume(Activity activity) {
        Log.i("MaticooAds", "onResume " + activity);
    }

    public static void onPause(Activity activity) {
        Log.i("MaticooAds", "onPause " + activity);
    }
}
