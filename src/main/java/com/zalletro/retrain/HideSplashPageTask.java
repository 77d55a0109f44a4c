/*
 * When run, calls EventTimer.getDuration with the activity and a key from ByteDecoder and discards
 * the result, then hides the SplashOverlay singleton.
 */
package com.zalletro.retrain;

import app.util.EventTimer;

import codec.ByteDecoder;

class HideSplashPageTask implements Runnable {
    final UnityPlayerActivity activity;

    HideSplashPageTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventTimer.getDuration(activity, ByteDecoder.decode(new byte[]{}, ""));
        SplashOverlay.getInstance().hide();
    }
}
