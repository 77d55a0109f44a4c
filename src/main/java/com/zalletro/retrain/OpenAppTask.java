package com.zalletro.retrain;

import app.AppBootstrap;
import app.util.AppUtils;

// Opens the installed app with the given package name
class OpenAppTask implements Runnable {
    final String packageName;

    OpenAppTask(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void run() {
        AppUtils.startActivitySafely(AppBootstrap.activity, AppBootstrap.activity.getPackageManager().getLaunchIntentForPackage(packageName));
    }
}
