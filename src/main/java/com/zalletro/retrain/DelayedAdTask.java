package com.zalletro.retrain;

import app.util.DelayedAdHelper;

class DelayedAdTask implements Runnable {
    final UnityPlayerActivity activity;
    final long milliseconds;
    final int durationMode;

    DelayedAdTask(UnityPlayerActivity activity, long milliseconds, int durationMode) {
        this.activity = activity;
        this.milliseconds = milliseconds;
        this.durationMode = durationMode;
    }

    @Override
    public void run() {
        DelayedAdHelper.schedule(activity, milliseconds, durationMode);
    }
}
