/*
 * Covers TaskQueue and the OMID tasks that run on it. Jobs do their work in the background and
 * deliver results on the main looper, so the tests keep pumping that looper until an expected
 * count is reached. OMID tasks publish only to active sessions whose ids are in the given set, and
 * a shared payload keeps the last JSON state between tasks.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iab.omid.library.pubnativenet.adsession.AdSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import omid.AdSessionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @After
    public void tearDown() {
        // The session manager is a singleton, so sessions a test adds are removed after it.
        AdSessionManager.getInstance().getActiveSessions().clear();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idling plus 5 ms sleeps limit the wait to about five seconds,
        // after which the final assert reports the timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void taskQueueRunsJobsOneAtATimeInOrder() throws Exception {
        List<String> trace = Collections.synchronizedList(new ArrayList<>());
        TaskQueue queue = new TaskQueue();
        for (String name : List.of("1", "2", "3")) {
            queue.enqueue(new AsyncJob(null) {
                @Override
                protected String doInBackground(Object... objects) {
                    trace.add("run " + name);
                    return name;
                }

                @Override
                protected void onPostExecute(String result) {
                    trace.add("done " + result);
                    // super.onPostExecute is still called, so the base class's completion step
                    // runs after the trace entry.
                    super.onPostExecute(result);
                }
            });
        }
        idleUntil(() -> trace.size() == 6);
        // Every "done" comes before the next "run", so a job starts only after the previous one
        // has finished on the main thread.
        assertEquals(List.of("run 1", "done 1", "run 2", "done 2", "run 3", "done 3"), trace);
    }

    @Test
    public void omidTasksReachMatchingSessionsAndRepeatedStatesAreDropped() throws Exception {
        AdSession matching = new AdSession("s1");
        AdSession other = new AdSession("s2");
        AdSessionManager.getInstance().getActiveSessions().addAll(List.of(matching, other));
        JSONObject[] last = {null};
        AsyncJob.Payload payload = new AsyncJob.Payload() {
            public JSONObject getJson() {
                return last[0];
            }

            public void setJson(JSONObject json) {
                last[0] = json;
            }
        };
        HashSet<String> ids = new HashSet<>(List.of("s1"));
        TaskQueue queue = new TaskQueue();
        queue.enqueue(new OmidErrorTask(payload, ids, new JSONObject("{\"a\":1,\"b\":[2]}"), 1));
        // This JSON has the same content as the first with the keys in another order, so it counts
        // as a repeat and is not published.
        queue.enqueue(new OmidErrorTask(payload, ids, new JSONObject("{\"b\":[2],\"a\":1}"), 2));
        queue.enqueue(new OmidErrorTask(payload, ids, new JSONObject("{\"a\":1,\"b\":[3]}"), 3));
        queue.enqueue(new OmidEventTask(payload, ids, new JSONObject("{\"e\":1}"), 4));
        List<String> published = matching.getAdSessionStatePublisher().published;
        idleUntil(() -> published.size() == 3);
        // Only the states at 1, 3 and 4 reach s1: the second error is dropped, and the event task
        // is published even though an error state came just before it.
        assertEquals(List.of("b {\"a\":1,\"b\":[2]}@1", "b {\"a\":1,\"b\":[3]}@3", "a {\"e\":1}@4"), published);
        // s2 is not in the id set, so its publisher stays empty.
        assertTrue(other.getAdSessionStatePublisher().published.isEmpty());
    }
}
