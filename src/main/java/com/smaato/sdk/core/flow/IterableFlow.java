/*
 * Emits the elements of an Iterable one by one as the downstream requests them. subscribeActual
 * gets the iterator and checks for a first element up front, so a failure there or an empty
 * iterable is signalled at once without a subscription. Otherwise IterableSubscription pulls from
 * the iterator inside request, and a wip counter lets one caller emit at a time.
 */
package com.smaato.sdk.core.flow;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

class IterableFlow<T> extends Flow<T> {

    private final Iterable<T> sourceIterable;

    IterableFlow(Iterable<T> sourceIterable) {
        this.sourceIterable = sourceIterable;
    }

    @Override
    void subscribeActual(@NonNull Subscriber<? super T> downstream) {
        final Iterator<T> iterator;
        try {
            iterator = sourceIterable.iterator();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            SubscriptionHelper.error(downstream, th);
            return;
        }

        final boolean hasElements;
        try {
            hasElements = iterator.hasNext();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            SubscriptionHelper.error(downstream, th);
            return;
        }

        if (!hasElements) {
            SubscriptionHelper.complete(downstream);
        } else {
            downstream.onSubscribe(new IterableSubscription<>(downstream, iterator));
        }
    }

    private static class IterableSubscription<T> implements Subscription {

        private final Subscriber<? super T> downstream;
        private final Iterator<T> iterator;
        private final AtomicInteger wip = new AtomicInteger();
        private volatile boolean cancelled;

        IterableSubscription(Subscriber<? super T> downstream, Iterator<T> iterator) {
            this.downstream = downstream;
            this.iterator = iterator;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public void request(long n) {
            if (!SubscriptionHelper.validate(downstream, n)) {
                return;
            }

            // A request made while another is emitting, including a reentrant call from onNext,
            // only bumps wip, and the active loop then runs another pass.
            if (wip.getAndIncrement() != 0) {
                return;
            }

            int missed = 1;

            while (true) {
                // Each pass emits up to n items, where n is the argument of the request that
                // started the loop; request(2) over five elements emits two and leaves three in
                // the iterator.
                for (long emitted = 0L; emitted != n && !cancelled; emitted++) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    T next;
                    try {
                        next = iterator.next();
                    } catch (Throwable th) {
                        Exceptions.throwIfFatal(th);
                        downstream.onError(th);
                        return;
                    }

                    // A null element ends the stream with a NullPointerException instead of being
                    // passed on, since downstream onNext takes non-null values.
                    if (next == null) {
                        downstream.onError(new NullPointerException("Iterator.next() returned a null value."));
                        return;
                    } else {
                        downstream.onNext(next);
                    }
                }

                if (!cancelled && !iterator.hasNext()) {
                    downstream.onComplete();
                    return;
                }
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
