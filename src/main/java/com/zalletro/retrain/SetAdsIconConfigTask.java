/*
 * When run, hands the icon ad config JSON string, as given at construction, to
 * SdkBridge.setAdsIconConfig.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class SetAdsIconConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String json;

    SetAdsIconConfigTask(UnityPlayerActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().setAdsIconConfig(json);
    }
}
