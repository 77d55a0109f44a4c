/*
 * Turns lifecycle callbacks into listener calls once start has registered the timer and set the
 * listener, which every reporting callback reads. Resume and pause bracket each activity's visible
 * time through resumedAt. The started and stopped callbacks keep startedCount, and a drop to zero
 * closes the session. A sessionStart of 0 means no session is open.
 */
package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// A session timer over the activity lifecycle: a session starts when the first activity resumes and
// ends when the last started activity stops; each activity's visible time (ms, s) is reported as a timing.
public class SessionTimer implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by start; any callback that reports through it needs start to have run first.
     */
    private SessionListener listener;
    private int startedCount;
    private long sessionStart;
    private long resumedAt;

    public void start(Application application, SessionListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedAt = System.currentTimeMillis();
        if (sessionStart == 0L) {
            sessionStart = resumedAt;
        }
        listener.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Example: resumed at 10,000 ms and paused at 12,500 ms gives 2500, reported as 2500 ms
        // and 2 s by integer division.
        long visible = System.currentTimeMillis() - resumedAt;
        listener.onActivityPaused(activity);
        listener.recordTiming(activity.getClass().getSimpleName(), visible, visible / 1000L);
        listener.onSessionPaused();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Returns while another activity is still started, or when no resume has opened a session
        // since the last end.
        if (startedCount > 0 || sessionStart == 0L) {
            return;
        }
        long now = System.currentTimeMillis();
        listener.recordSession(activity.getClass().getSimpleName(), sessionStart, now, now - sessionStart);
        // Reset so the next resume opens a new session.
        sessionStart = 0L;
        listener.onSessionEnd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
