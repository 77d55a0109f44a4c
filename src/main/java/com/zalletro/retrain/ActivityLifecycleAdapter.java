/*
 * Lifecycle hooks for app start and activity pause and resume; every hook here does nothing until
 * a subclass overrides it.
 */
package com.zalletro.retrain;

import android.app.Activity;

public class ActivityLifecycleAdapter {
    public ActivityLifecycleAdapter() {
    }

    public void onAppInit(App app) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }
}
