/*
 * Forwards process lifecycle events to an AdmobAppOpenAd: ON_START calls onStart and ON_STOP calls
 * onAppBackgrounded. Calls flagged onAny and all other events are ignored.
 */
package com.appsflyer.ad.ctrl.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import codec.StringDecoder;

public class AdmobAppOpenAd_LifecycleAdapter implements GeneratedAdapter {
    final AdmobAppOpenAd mReceiver;

    AdmobAppOpenAd_LifecycleAdapter(AdmobAppOpenAd receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // With a MethodCallsLogger present, the method runs only if approveCall accepts its
            // key with call type 1. With no logger, it always runs.
            if (!hasLogger || logger.approveCall(StringDecoder.decode(new byte[]{}, ""), 1)) {
                this.mReceiver.onStart();
            }

            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall(StringDecoder.decode(new byte[]{}, ""), 1)) {
                this.mReceiver.onAppBackgrounded();
            }

            return;
        }
    }
}
