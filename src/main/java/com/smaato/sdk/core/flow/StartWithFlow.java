/*
 * Emits a fixed start value ahead of everything the source produces. StartWithSubscriber sends it
 * before the first item, or before completion or error when the source ends without items. It
 * passes the source's subscription downstream directly, so requests and cancellation go straight
 * to the source.
 */
package com.smaato.sdk.core.flow;

import androidx.annotation.NonNull;

class StartWithFlow<T> extends Flow<T> {

    private final Publisher<T> source;
    private final T startValue;

    StartWithFlow(final Publisher<T> source, final T startValue) {
        this.source = source;
        this.startValue = startValue;
    }

    @Override
    void subscribeActual(@NonNull Subscriber<? super T> downstream) {
        source.subscribe(new StartWithSubscriber<>(downstream, startValue));
    }

    private static class StartWithSubscriber<T, U> implements Subscriber<T> {

        private final Subscriber<? super T> downstream;
        private final T startValue;
        /**
         * This is set only when the start value goes out ahead of an item; the terminal paths
         * check it but do not set it.
         */
        private volatile boolean emitted;

        StartWithSubscriber(Subscriber<? super T> downstream, T startValue) {
            this.downstream = downstream;
            this.startValue = startValue;
        }

        @Override
        public void onComplete() {
            if (!emitted) {
                downstream.onNext(startValue);
            }
            downstream.onComplete();
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            if (!emitted) {
                downstream.onNext(startValue);
            }
            downstream.onError(throwable);
        }

        @Override
        public void onNext(@NonNull T t) {
            if (!emitted) {
                downstream.onNext(startValue);
                emitted = true;
            }
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(@NonNull Subscription s) {
            downstream.onSubscribe(s);
        }
    }
}
