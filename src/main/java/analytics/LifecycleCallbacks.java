/*
 * Declares lifecycle notifications, a foreground setter, and a report call taking a channel, a
 * RawEvent and an immediacy flag.
 */
package analytics;

import events.RawEvent;

public interface LifecycleCallbacks {
    void onStop();

    void onStart();

    void onPause();

    void onResume();

    void onDestroy();

    void handleReport(String channel, RawEvent rawEvent, boolean immediate);

    void setInForeground(boolean inForeground);
}
