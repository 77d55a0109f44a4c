/*
 * When run, opens the URL given at construction through CommonUtils.openUrl.
 */
package com.zalletro.retrain;

class UpdateAppTask implements Runnable {
    final UnityPlayerActivity activity;
    final String url;

    UpdateAppTask(UnityPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        CommonUtils.openUrl(url);
    }
}
