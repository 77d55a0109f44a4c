package com.zalletro.retrain;

import app.util.EventTimer;

import codec.ByteDecoder;

class ShowSplashTask implements Runnable {
    final UnityPlayerActivity activity;

    ShowSplashTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        EventTimer.getDuration(activity, ByteDecoder.decode(new byte[]{}, ""));
        SplashOverlay.getInstance().hide();
    }
}
