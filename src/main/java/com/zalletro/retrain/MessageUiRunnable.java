package com.zalletro.retrain;

import app.AppBootstrap;
import app.util.AppUtils;

// Opens the installed app with the given package name
class MessageUiRunnable implements Runnable {
    final String packageName;

    MessageUiRunnable(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        AppUtils.startActivitySafely(AppBootstrap.activity, AppBootstrap.activity.getPackageManager().getLaunchIntentForPackage(packageName));
    }
}
