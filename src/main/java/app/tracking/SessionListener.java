package app.tracking;

import android.app.Activity;

// What the session timer reports: sessions (start, end, length in ms), activity timings and activity pauses/resumes.
public interface SessionListener {
    void recordSession(String category, long startTime, long endTime, long duration);

    void onSessionEnd();

    void recordTiming(String category, long duration, long seconds);

    void recordEvent(String category, long action, String label, long value, long duration);

    void onSessionPaused();

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);
}
