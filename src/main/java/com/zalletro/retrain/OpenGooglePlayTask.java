package com.zalletro.retrain;

import app.util.AppUtils;

// Opens the app's own page in the store
class OpenGooglePlayTask implements Runnable {
    final UnityPlayerActivity activity;

    OpenGooglePlayTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.startActivitySafely(activity, AppUtils.getMarketIntent(activity, activity.getPackageName()));
    }
}
