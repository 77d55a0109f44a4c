/*
 * When run, passes the key and package name given at construction, in that order, to
 * SdkBridge.setNetOptConfig on the singleton.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class SetNetOptConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String key;
    final String pkg;

    SetNetOptConfigTask(UnityPlayerActivity activity, String key, String pkg) {
        this.activity = activity;
        this.key = key;
        this.pkg = pkg;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().setNetOptConfig(key, pkg);
    }
}
