/*
 * When run, vibrates the device through VibrationHelper for the given number of milliseconds at
 * the given amplitude; both values pass through unchanged.
 */
package com.zalletro.retrain;

import app.util.VibrationHelper;

class VibrateTask implements Runnable {
    final UnityPlayerActivity activity;
    final long milliseconds;
    final int amplitude;

    VibrateTask(UnityPlayerActivity activity, long milliseconds, int amplitude) {
        this.activity = activity;
        this.milliseconds = milliseconds;
        this.amplitude = amplitude;
    }

    @Override
    public void run() {
        VibrationHelper.vibrate(activity, milliseconds, amplitude);
    }
}
