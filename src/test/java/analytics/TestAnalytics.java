/*
 * Helpers shared by the analytics tests to rebuild the Analytics delegate and reach its private
 * queue and handler by reflection. The worker is the delegate itself, or a LegacySdkDelegate's
 * uploader field, so records, queued and idleWorker serve both delegate kinds.
 */
package analytics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// Test support: a fresh Analytics delegate on the test's application, its queue, its worker looper.
public final class TestAnalytics {

    public static void restart(Application app, String channel) {
        // A null token removes every pending task on the shared handler, so a timer left by the
        // previous reporter cannot fire in the next test.
        AppContext.getHandler().removeCallbacksAndMessages(null); // an earlier reporter's periodic flush
        // Only a legacy delegate gets onDestroy before being dropped; init then builds a new one
        // for the channel.
        if (Analytics.delegate instanceof LegacySdkDelegate) {
            Analytics.delegate.onDestroy();
        }
        Analytics.delegate = null;
        Analytics.init(app, channel);
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at fields declared on the runtime class itself, not at
        // inherited ones.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static Object worker() throws Exception {
        return Analytics.delegate instanceof LegacySdkDelegate ? field(Analytics.delegate, "uploader") : Analytics.delegate;
    }

    @SuppressWarnings("unchecked")
    static List<EventRecord> records() throws Exception {
        List<EventRecord> pending = (List<EventRecord>) field(worker(), "pendingEvents");
        // The copy is taken under the list's monitor, giving a snapshot consistent against code
        // that locks on the same list.
        synchronized (pending) {
            return new ArrayList<>(pending);
        }
    }

    public static List<JSONObject> queued() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (EventRecord record : records()) {
            events.add(record.getEvent().toJSONObject());
        }
        return events;
    }

    public static void idleWorker() throws Exception {
        // Runs the tasks queued on the worker handler's looper, including uploads, on the test
        // thread.
        shadowOf(((Handler) field(worker(), "handler")).getLooper()).idle();
    }
}
