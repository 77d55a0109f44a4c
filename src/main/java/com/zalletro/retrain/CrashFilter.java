package com.zalletro.retrain;

// Crash filter: swallows what App.isGMSException matches and hands anything else to the previous handler
class CrashFilter implements Thread.UncaughtExceptionHandler {
    final App app;
    final Thread.UncaughtExceptionHandler previous;

    CrashFilter(App app, Thread.UncaughtExceptionHandler previous) {
        this.app = app;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable t) {
        if (app.isGMSException(thread, t)) {
            return;
        }
        if (previous != null) {
            previous.uncaughtException(thread, t);
        }
    }
}
