/*
 * When run, hands the JSON config string, as given at construction, to SdkBridge.setAdsNewConfig
 * without parsing it here.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class SetAdsNewConfigTask implements Runnable {
    final UnityPlayerActivity activity;
    final String json;

    SetAdsNewConfigTask(UnityPlayerActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().setAdsNewConfig(json);
    }
}
