/*
 * Runnable that, when run, fades out and then removes the shared splash overlay through
 * SplashOverlay.hide.
 */
package com.zalletro.retrain;

class HideSplashTask implements Runnable {
    final UnityPlayerActivity activity;

    HideSplashTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashOverlay.getInstance().hide();
    }
}
