/*
 * Passes on only the first item of the source, then completes the downstream and cancels the
 * upstream. A completion or error that comes before any item is forwarded unchanged. Once the done
 * flag is set, each further signal is ignored.
 */
package com.smaato.sdk.core.flow;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

class FirstFlow<T> extends Flow<T> {

    private final Publisher<T> source;

    FirstFlow(Publisher<T> source) {
        this.source = source;
    }

    @Override
    void subscribeActual(@NonNull Subscriber<? super T> downstream) {
        source.subscribe(new FirstSubscriber<>(downstream));
    }

    private static class FirstSubscriber<T> implements Subscriber<T>, Subscription {

        private final AtomicReference<Subscription> upstream = new AtomicReference<>();
        private final Subscriber<? super T> downstream;
        private volatile boolean done;

        FirstSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            downstream.onComplete();
            done = true;
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            if (done) {
                return;
            }

            downstream.onError(throwable);
            done = true;
        }

        @Override
        public void onNext(@NonNull T t) {
            if (done) {
                return;
            }

            downstream.onNext(t);
            downstream.onComplete();
            // Cancelling the upstream stops further items once the downstream already holds its
            // single value and completion.
            cancel();
            done = true;
        }


        @Override
        public void onSubscribe(@NonNull Subscription s) {
            // setOnce keeps only the first subscription. The source's own subscription, not this
            // wrapper, is handed downstream, so downstream requests and cancels go directly to the
            // source.
            if (SubscriptionHelper.setOnce(upstream, s)) {
                downstream.onSubscribe(s);
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(downstream, n)) {
                upstream.get().request(n);
            }
        }
    }
}
