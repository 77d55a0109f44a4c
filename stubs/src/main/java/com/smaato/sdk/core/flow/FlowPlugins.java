// Stand-in for the Smaato SDK's FlowPlugins: errors no Subscriber can take go to the thread's uncaught handler.
package com.smaato.sdk.core.flow;

final class FlowPlugins {

    private FlowPlugins() {
    }

    static void onError(Throwable th) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, th);
    }
}
