/*
 * Applies a mapping function to each item of the source and forwards the results. MapSubscriber
 * stands between source and downstream as both subscriber and subscription. Requests are added to
 * a requested counter and passed upstream, and each mapped item lowers that counter by one. The
 * cancelled and done flags stop delivery after a cancel or a terminal event.
 */
package com.smaato.sdk.core.flow;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

class MapFlow<T, U> extends Flow<U> {

    private final Publisher<T> source;
    private final Function1<? super T, ? extends U> mapper;

    MapFlow(Publisher<T> source, Function1<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    void subscribeActual(@NonNull Subscriber<? super U> downstream) {
        this.source.subscribe(new MapSubscriber<>(downstream, mapper));
    }

    private static class MapSubscriber<T, U> implements Subscriber<T>, Subscription {

        private final AtomicReference<Subscription> upstream = new AtomicReference<>();
        private final Subscriber<? super U> downstream;
        private final AtomicLong requested = new AtomicLong();
        private final Function1<? super T, ? extends U> mapper;
        private volatile boolean cancelled;
        private volatile boolean done;

        MapSubscriber(Subscriber<? super U> downstream, Function1<? super T, ? extends U> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
            cancelled = true;
        }

        @Override
        public void onComplete() {
            if (cancelled || done) {
                return;
            }

            downstream.onComplete();
            done = true;
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            // An error arriving after a cancel or a terminal event can no longer reach the
            // downstream, so it goes to FlowPlugins.onError instead.
            if (cancelled || done) {
                FlowPlugins.onError(throwable);
                return;
            }

            downstream.onError(throwable);
            done = true;
        }

        @Override
        public void onNext(@NonNull T t) {
            if (cancelled || done) {
                return;
            }

            U value;
            try {
                value = mapper.apply(t);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                SubscriptionHelper.cancel(upstream);
                downstream.onError(th);
                done = true;
                return;
            }

            downstream.onNext(value);
            // Lowers the outstanding request count by the one item just delivered.
            SubscriptionHelper.produced(requested, 1L);
        }

        @Override
        public void onSubscribe(@NonNull Subscription s) {
            // Only the first subscription is kept. This wrapper, not the source's subscription, is
            // passed on, so requests are counted here before going upstream.
            if (SubscriptionHelper.setOnce(upstream, s)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            if (SubscriptionHelper.validate(downstream, n)) {
                SubscriptionHelper.addRequested(requested, n);
                upstream.get().request(n);
            }
        }
    }
}
