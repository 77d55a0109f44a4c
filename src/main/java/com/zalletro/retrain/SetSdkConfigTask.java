/*
 * When run, hands the SDK config JSON string, as given at construction, to SdkBridge.setSdkConfig
 * without parsing it here.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class SetSdkConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String json;

    SetSdkConfigTask(UnityPlayerActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().setSdkConfig(json);
    }
}
