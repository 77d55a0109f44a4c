// Stand-in for the Smaato SDK's SubscriptionHelper: request checks and accounting, one-time upstream, cancel.
package com.smaato.sdk.core.flow;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for flow operators: validate rejects a non-positive request through onError, setOnce
 * keeps the first upstream and cancels later ones, and requested counts saturate at
 * Long.MAX_VALUE, meaning unbounded.
 */
enum SubscriptionHelper implements Subscription {
    // held by an upstream reference once cancelled; handed to a Subscriber that ends at once
    CANCELLED;

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
    }

    static boolean validate(Subscriber<?> subscriber, long n) {
        if (n <= 0L) {
            subscriber.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }

    static boolean setOnce(AtomicReference<Subscription> upstream, Subscription s) {
        if (upstream.compareAndSet(null, s)) {
            return true;
        }
        s.cancel();
        return false;
    }

    static void cancel(AtomicReference<Subscription> upstream) {
        Subscription current = upstream.getAndSet(CANCELLED);
        if (current != null) {
            current.cancel();
        }
    }

    static void error(Subscriber<?> subscriber, Throwable th) {
        subscriber.onSubscribe(CANCELLED);
        subscriber.onError(th);
    }

    static void complete(Subscriber<?> subscriber) {
        subscriber.onSubscribe(CANCELLED);
        subscriber.onComplete();
    }

    static void addRequested(AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            if (r == Long.MAX_VALUE) {
                return;
            }
            u = r + n < 0L ? Long.MAX_VALUE : r + n;
        } while (!requested.compareAndSet(r, u));
    }

    static void produced(AtomicLong requested, long n) {
        long r;
        do {
            r = requested.get();
            if (r == Long.MAX_VALUE) {
                return;
            }
        } while (!requested.compareAndSet(r, Math.max(0L, r - n)));
    }
}
