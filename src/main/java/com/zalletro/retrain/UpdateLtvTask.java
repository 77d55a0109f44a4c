/*
 * When run, passes the JSON string given at construction, unchanged, to
 * SdkBridge.onUpdateLtv24HJson.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class UpdateLtvTask implements Runnable {
    final UnityPlayerActivity activity;
    final String json;

    UpdateLtvTask(UnityPlayerActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().onUpdateLtv24HJson(json);
    }
}
