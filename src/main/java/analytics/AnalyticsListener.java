/*
 * Forwards session and timing callbacks to reporting calls. A finished session goes to
 * CrashReporter as a valued event and as a plain event, then into a JSON object that is nested in
 * a map and logged through Analytics.logMapEvent. Session end and session pause are passed on to
 * Analytics. Each reporting step sits in its own try block, so a failure in one step does not stop
 * the next.
 */
package analytics;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.tracking.SessionListener;
import codec.StringDecoder;

final class AnalyticsListener implements SessionListener {

    @Override
    public void recordSession(final String category, final long startTime, final long endTime, final long duration) {
        try {
            // The duration is narrowed to int for the event value, so a long above
            // Integer.MAX_VALUE wraps; for example, 3,000,000,000 becomes a negative number.
            analytics2.CrashReporter.onEventValue(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), new HashMap<>(), (int) duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            analytics2.CrashReporter.onEvent(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {

        }
        try {
            Map<String, Object> params = new HashMap<>();
            JSONObject session = new JSONObject();
            session.put(StringDecoder.decode(new byte[]{}, ""), category);
            session.put(StringDecoder.decode(new byte[]{}, ""), startTime);
            session.put(StringDecoder.decode(new byte[]{}, ""), endTime);
            String durationKey = StringDecoder.decode(new byte[]{}, "");
            // The duration is divided by 1000 as a double, so 2500 becomes 2.5. That value goes
            // both into the JSON and into the verbose log line.
            double seconds = duration / 1000.0d;
            try {
                session.put(durationKey, seconds);
                params.put(StringDecoder.decode(new byte[]{}, ""), session);
                // The session object is the only entry in the params map, so the logged event
                // carries all four session fields under one key.
                Analytics.logMapEvent(StringDecoder.decode(new byte[]{}, ""), params, true, false);
                Log.v(Analytics.TAG, StringDecoder.decode(new byte[]{}, "") + Double.toString(seconds));
            } catch (Exception e2) {

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onSessionEnd() {
        // The delegate may be unset, so the stop callback is forwarded only when one exists.
        if (Analytics.delegate != null) {
            Analytics.delegate.onStop();
        }
    }

    @Override
    public void recordTiming(final String category, final long duration, final long seconds) {
        try {
            // The third argument becomes the event value and wraps past Integer.MAX_VALUE in the
            // same way as the session duration.
            analytics2.CrashReporter.onEventValue(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), new HashMap<>(), (int) seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void recordEvent(final String category, final long action, final String label, final long value, final long duration) {

    }

    @Override
    public void onSessionPaused() {
        Analytics.onPause();
    }

    @Override
    public void onActivityPaused(final Activity activity) {

    }

    @Override
    public void onActivityResumed(final Activity activity) {

    }
}
