/*
 * Counts starts on one shared instance and sends a single tracking event through AdjustTracker the
 * first time onStart runs.
 */
package app.track;

import analytics2.AdjustTracker;
import codec.StringDecoder;

public class SessionCounter {

    private static final SessionCounter instance = new SessionCounter();

    private long count = 0;

    private SessionCounter() {
    }

    public static SessionCounter getInstance() {
        return instance;
    }

    public void onStart() {
        count++;
        // only the first start is reported
        if (count == 1) {
            // Only the call that brings count to exactly one sends the event; later starts just
            // increase the count.
            AdjustTracker.trackEvent(StringDecoder.decode(new byte[]{}, ""));
        }
    }

}
