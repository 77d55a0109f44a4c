/*
 * Checks the flow operators by subscribing a recording subscriber and comparing the events it
 * collected. Rec requests a fixed amount in onSubscribe and appends every item, error or the
 * string "done" to one list, so order and termination are checked by a single equality. run wraps
 * Rec with unbounded demand and returns the same live list. Tests with bounded demand keep the Rec
 * so they can call request on its stored Subscription later. The executor test drains a queue of
 * Runnables by hand to show that delivery waits for the executor.
 */
package com.smaato.sdk.core.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowOperatorsTest {

    /**
     * Records signals in arrival order; an error is stored as the Throwable itself, so list
     * equality compares it by identity.
     */
    static final class Rec<T> implements Subscriber<T> {
        final List<Object> events = new ArrayList<>();
        /**
         * Demand sent once in onSubscribe; run passes Long.MAX_VALUE, the Reactive Streams value
         * for unbounded demand.
         */
        final long initial;
        /**
         * Kept so a test can request more after the first batch has arrived.
         */
        Subscription s;

        Rec(long initial) {
            this.initial = initial;
        }

        public void onSubscribe(Subscription s) {
            this.s = s;
            s.request(initial);
        }

        public void onNext(T t) {
            events.add(t);
        }

        public void onError(Throwable e) {
            events.add(e);
        }

        public void onComplete() {
            events.add("done");
        }
    }

    /**
     * Returns the recorder's own list, so events delivered after subscribe returns, as with
     * ExecutorFlow, still show up in it.
     */
    static <T> List<Object> run(Publisher<T> flow) {
        Rec<T> rec = new Rec<>(Long.MAX_VALUE);
        flow.subscribe(rec);
        return rec.events;
    }

    @Test
    public void fromCallableEmitsItsResultOrError() {
        assertEquals(Arrays.asList("v", "done"), run(new CallableFlow<>(() -> "v")));
        Exception boom = new Exception("boom");
        assertEquals(Collections.singletonList(boom), run(new CallableFlow<>(() -> { throw boom; })));
        // served once, whatever is requested after
        int[] calls = {0};
        // The counter sits in an array so the lambda can change it; only "s1" after two requests
        // of 1 shows the callable ran once.
        Rec<String> rec = new Rec<>(1);
        new CallableFlow<>(() -> "s" + ++calls[0]).subscribe(rec);
        rec.s.request(1);
        assertEquals(Arrays.asList("s1", "done"), rec.events);
    }

    @Test
    public void fromIterableEmitsAsRequestedAndRefusesNull() {
        // With a demand of 2, two items arrive and there is no completion; the later request(5)
        // exceeds the one remaining item, so 3 is emitted and then "done".
        Rec<Integer> rec = new Rec<>(2);
        new IterableFlow<>(Arrays.asList(1, 2, 3)).subscribe(rec);
        assertEquals(Arrays.asList(1, 2), rec.events);
        rec.s.request(5);
        assertEquals(Arrays.asList(1, 2, 3, "done"), rec.events);

        // The item before the null is delivered, then a NullPointerException ends the flow as an
        // error, with no "done".
        List<Object> events = run(new IterableFlow<>(Arrays.asList(1, null)));
        assertEquals(1, events.get(0));
        assertTrue(events.get(1) instanceof NullPointerException);
    }

    @Test
    public void firstAndStartWith() {
        assertEquals(Arrays.asList(1, "done"), run(new FirstFlow<>(new IterableFlow<>(Arrays.asList(1, 2, 3)))));
        assertEquals(Arrays.asList(0, 1, 2, "done"), run(new StartWithFlow<>(new IterableFlow<>(Arrays.asList(1, 2)), 0)));
        assertEquals(Arrays.asList(0, "done"), run(new StartWithFlow<>(new IterableFlow<>(Collections.<Integer>emptyList()), 0)));
        Exception boom = new Exception("boom");
        // The start value comes first, then the source's error, with no completion.
        assertEquals(Arrays.asList(0, boom), run(new StartWithFlow<>(new CallableFlow<Integer>(() -> { throw boom; }), 0)));
    }

    @Test
    public void executorDeliversOnItsExecutor() {
        // The executor only queues tasks, so run returns an empty list until the loop runs them;
        // the loop keeps polling because running a task may queue more.
        ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        List<Object> events = run(new ExecutorFlow<>(new IterableFlow<>(Arrays.asList(1, 2)), tasks::add));
        assertTrue(events.isEmpty());
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        assertEquals(Arrays.asList(1, 2, "done"), events);
    }

    @Test
    public void mapMapsAndRoutesErrors() {
        assertEquals(Arrays.asList(10, 20, "done"), run(new MapFlow<>(new IterableFlow<>(Arrays.asList(1, 2)), x -> x * 10)));
        RuntimeException boom = new RuntimeException("boom");
        assertEquals(Collections.singletonList(boom),
                run(new MapFlow<Integer, Integer>(new CallableFlow<>(() -> 1), x -> { throw boom; })));

        // an error after completion has no subscriber left: it goes to FlowPlugins
        List<Throwable> uncaught = new ArrayList<>();
        // The current thread's handler is swapped and restored in finally, so a failing assertion
        // doesn't leave the test's handler in place.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = thread.getUncaughtExceptionHandler();
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            // This source completes and then signals an error; MapFlow passes on only the
            // completion, and the error is seen only through the handler.
            Publisher<Integer> source = s -> {
                s.onSubscribe(SubscriptionHelper.CANCELLED);
                s.onComplete();
                s.onError(boom);
            };
            assertEquals(Collections.singletonList("done"), run(new MapFlow<>(source, x -> x)));
        } finally {
            thread.setUncaughtExceptionHandler(old);
        }
        // assertSame requires the handler to get the exact exception instance.
        assertSame(boom, uncaught.get(0));
    }
}
