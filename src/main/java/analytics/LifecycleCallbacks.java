package analytics;

import events.RawEvent;

public interface LifecycleCallbacks {
    void onStop();

    void onStart();

    void onPause();

    void onResume();

    void onDestroy();

    void handleReport(String channel, RawEvent rawEvent, boolean fromMM2);

    void setInForeground(boolean inForeground);
}
