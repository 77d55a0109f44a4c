/*
 * Tests both upload paths against a local HTTP server. For EventReporter (empty channel), attempts
 * are counted from Crashlytics' recorded errors; for the legacy uploader (channel "store"), the
 * server records request bodies. setUp starts the server on a free port, points
 * DeviceHelper.serverUrl at it and rebuilds the delegate; tearDown stops it and rebuilds again.
 * Tests advance the main looper to fire timed flushes and the worker looper to run the uploads.
 */
package analytics;

import static analytics.TestAnalytics.idleWorker;
import static analytics.TestAnalytics.records;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The uploaders against a server on 127.0.0.1. EventReporter composes its URL with hidden ("")
// separators, so it never reaches the server: its attempts show as errors naming the configured host.
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the server's handler adds bodies on its own threads while the test
     * reads the list.
     */
    private final List<String> bodies = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private String url;
    /**
     * Every request gets this reply. A test may change it before its restart.
     */
    private String reply = "{}";

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The declared length matches the body exactly, and close ends the exchange so the
            // client sees a complete reply.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
        // The URL is set before the delegate is rebuilt.
        DeviceHelper.serverUrl = url;
        TestAnalytics.restart(app, "");
        FirebaseCrashlytics.getInstance().getRecordedExceptions().clear();
    }

    @After
    public void tearDown() {
        DeviceHelper.serverUrl = null;
        server.stop(0);
        TestAnalytics.restart(app, "");
    }

    // Upload attempts of the reporter: the errors that name the configured server.
    private static int attempts() {
        int n = 0;
        for (Throwable error : new ArrayList<>(FirebaseCrashlytics.getInstance().getRecordedExceptions())) {
            // String.valueOf turns a null message into "null", so errors without a message are
            // simply not counted. Only errors naming the configured host and path count as
            // attempts.
            n += String.valueOf(error.getMessage()).contains("127.0.0.1/events") ? 1 : 0;
        }
        return n;
    }

    private static void idleFor(int seconds) throws Exception {
        // Runs main-looper tasks due within the given span, such as the periodic flush timer, then
        // drains the worker so the uploads it posted run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        idleWorker();
    }

    @Test
    public void reporterQueuesEventsAndAsksTheConfiguredServerOnlyWithAUser() throws Exception {
        // The uid and token keys are hidden (""): one entry; a positive number there opens the gate.
        Prefs.putString(app, KeyConstants.mm2UidTokenKey, "");
        // With no positive uid stored, nothing is attempted. After uid 7 is stored, the next event
        // leads to one attempt, and both events stay queued because that attempt fails.
        Analytics.logEffective();
        idleWorker();
        assertEquals(0, attempts());
        Prefs.putLong(app, KeyConstants.mm2UidLongKey, 7L);
        Analytics.logEffective();
        idleWorker();
        assertEquals(1, attempts());
        assertEquals(2, records().size());
    }

    @Test
    public void failedUploadPutsTheEventsBackUnnumbered() throws Exception {
        // The initialized flag is forced true by reflection so the reporter skips waiting for its
        // config.
        java.lang.reflect.Field initialized = EventReporter.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(Analytics.delegate, true); // the config reply can't be had (see the class comment)
        Analytics.logNormal("first", "1");
        Analytics.logNormal("second", "2");
        // While disabled, flush attempts nothing. Enabling again on its own leads to one attempt.
        Analytics.setEnabled(false);
        Analytics.flush();
        idleWorker();
        assertEquals(0, attempts());
        Analytics.setEnabled(true);
        idleWorker();
        assertEquals(1, attempts());
        List<EventRecord> pending = records();
        assertEquals(2, pending.size());
        assertEquals("first", pending.get(0).getEvent().toJSONObject().getString("name"));
        // After the failed attempt, both events are back in their original order, the second with
        // sequence 0 and retry count 0.
        assertEquals(0L, pending.get(1).getSequence());
        assertEquals(0, pending.get(1).getRetryCount());
    }

    @Test
    public void reporterFlushesEveryMinuteOnPauseAndRestartsItsTimerOnStart() throws Exception {
        // Timed flushes: none at 59 s, one at 60 s, another at 120 s. onPause flushes at once,
        // giving 3.
        idleFor(59);
        assertEquals(0, attempts());
        idleFor(1);
        assertEquals(1, attempts());
        idleFor(60);
        assertEquals(2, attempts());
        Analytics.delegate.onPause();
        idleWorker();
        assertEquals(3, attempts());
        // Had the old 60-second cycle continued, a flush at 180 s would fall inside the 59 s wait
        // after onStart at 150 s. The count stays 3 until 60 s after onStart.
        idleFor(30);
        Analytics.delegate.onStart();
        idleFor(59);
        assertEquals(3, attempts());
        idleFor(1);
        assertEquals(4, attempts());
    }

    @Test
    public void legacyUploaderPostsForIdsAndNumbersTheEvents() throws Exception {
        // "store" selects the legacy delegate, which reads its server URL from preferences.
        TestAnalytics.restart(app, "store");
        // The URL setting's key is hidden (""): it is also the entry of the uid and of the last id.
        Prefs.putString(app, KeyConstants.urlPrefixKey, url);
        Analytics.logEffective();
        idleWorker();
        // One POST is sent, and the body's first value equals the URL. The event stays queued, now
        // numbered 1, and the stored last id becomes 1.
        assertEquals(1, bodies.size());
        JSONObject body = new JSONObject(bodies.get(0));
        assertEquals(url, body.getString(body.keys().next()));
        List<EventRecord> pending = records();
        assertEquals(1, pending.size());
        assertEquals(1L, pending.get(0).getSequence());
        assertEquals(1L, DeviceHelper.getLong3(app, KeyConstants.msgIdKey, 0L));
    }

    @Test
    public void legacyUploaderKeepsTheEventsWhenTheSequenceReplyIsNoJson() throws Exception {
        // A non-JSON reply still counts as one request, but the event stays in the queue.
        reply = "busy";
        TestAnalytics.restart(app, "store");
        Prefs.putString(app, KeyConstants.urlPrefixKey, url);
        Analytics.logEffective();
        idleWorker();
        assertEquals(1, bodies.size());
        assertEquals(1, records().size());
    }
}
