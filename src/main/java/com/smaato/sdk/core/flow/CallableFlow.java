/*
 * Wraps a Callable as a Flow that calls it lazily, on the thread of the first valid request. It
 * emits the result if that is non-null and then completes, or passes a thrown error to onError.
 * Each subscriber gets its own subscription and therefore its own call.
 */
package com.smaato.sdk.core.flow;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

class CallableFlow<T> extends Flow<T> {

    private final Callable<? extends T> callable;

    CallableFlow(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    void subscribeActual(@NonNull Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new CallableSubscription<>(subscriber, callable));
    }

    private static class CallableSubscription<T> implements Subscription {

        private final Subscriber<? super T> downstream;
        private final Callable<? extends T> callable;
        private final AtomicBoolean done = new AtomicBoolean();

        CallableSubscription(Subscriber<? super T> downstream, Callable<? extends T> callable) {
            this.downstream = downstream;
            this.callable = callable;
        }

        @Override
        public void request(long n) {
            // The flag flips before the request is validated, so only the first request call,
            // valid or not, can run the callable, and later requests are ignored.
            if (!done.compareAndSet(false, true)) {
                return;
            }
            if (!SubscriptionHelper.validate(downstream, n)) {
                return;
            }

            T result;
            try {
                result = callable.call();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                downstream.onError(th);
                return;
            }

            // A null result yields completion with no item.
            if (result != null) {
                downstream.onNext(result);
            }

            downstream.onComplete();
        }

        @Override
        public void cancel() {

        }
    }
}
