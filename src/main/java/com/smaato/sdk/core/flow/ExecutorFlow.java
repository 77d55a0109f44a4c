/*
 * Re-delivers a source's signals to the downstream subscriber on the given executor.
 * ExecutorSubscriber sits between the two: upstream items are queued in a buffer, and each onNext,
 * onComplete or onError submits a drain task. The wip counter lets one task drain at a time, while
 * the others only bump the counter so the active loop runs again. Requests are added to the
 * requested total and passed straight to the upstream.
 */
package com.smaato.sdk.core.flow;

import androidx.annotation.NonNull;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

class ExecutorFlow<T> extends Flow<T> {

    private final Executor executor;
    private final Publisher<T> source;

    ExecutorFlow(Publisher<T> source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    @Override
    void subscribeActual(@NonNull Subscriber<? super T> subscriber) {
        source.subscribe(new ExecutorSubscriber<>(subscriber, executor));
    }

    private static class ExecutorSubscriber<T> implements Subscriber<T>, Subscription {

        private final Executor executor;
        private final AtomicReference<Subscription> upstream = new AtomicReference<>();
        private final Subscriber<? super T> downstream;
        private final Queue<T> buffer = new ConcurrentLinkedQueue<>();
        private final AtomicInteger wip = new AtomicInteger();
        private final AtomicLong requested = new AtomicLong();
        /**
         * The first terminal signal finds 0, stores any error and schedules a drain. One arriving
         * while that count is still non-zero is ignored.
         */
        private final AtomicInteger completions = new AtomicInteger();
        private volatile Throwable error;

        ExecutorSubscriber(Subscriber<? super T> downstream, Executor executor) {
            this.downstream = downstream;
            this.executor = executor;
        }

        private void drain() {
            executor.execute(() -> {
                if (wip.getAndIncrement() != 0) {
                    return;
                }

                int missed = 1;

                while (true) {
                    long remaining = requested.get();
                    // Each pass emits at most the requested total and stops early when the buffer
                    // runs dry; with 2 requested and 3 buffered, it sends 2 and leaves 1 queued.
                    for (long emitted = 0L; emitted != remaining && !buffer.isEmpty(); emitted++) {
                        T value = buffer.poll();
                        downstream.onNext(value);
                    }
                    // The terminal event waits until the buffer is empty, so queued items reach
                    // downstream first. Decrementing the count to 0 lets only one pass deliver it.
                    if (completions.get() == 1 && buffer.isEmpty() && completions.decrementAndGet() == 0) {
                        Throwable th = error;
                        if (th != null) {
                            downstream.onError(th);
                        } else {
                            downstream.onComplete();
                        }
                    }
                    // Subtracting the passes handled so far leaves the number of drain tasks that
                    // arrived meanwhile; a non-zero value loops again to pick up their work.
                    missed = wip.addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            });
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
        }

        @Override
        public void onComplete() {
            if (completions.getAndIncrement() == 0) {
                drain();
            }
        }

        @Override
        public void onError(@NonNull Throwable throwable) {
            if (completions.getAndIncrement() == 0) {
                error = throwable;
                drain();
            }
        }

        @Override
        public void onNext(@NonNull T t) {
            if (buffer.offer(t)) {
                drain();
            }
        }

        @Override
        public void onSubscribe(@NonNull Subscription s) {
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
