package com.zalletro.retrain;

import android.util.Log;

import app.model.LogUpload;

// Writes the log line of the event to the device log
class LogEventTask implements Runnable {
    final LogUpload event;

    LogEventTask(LogUpload event) {
        this.event = event;
    }

    @Override
    public void run() {
        Log.i(LogUpload.class.getSimpleName(), event.getLog());
    }
}
