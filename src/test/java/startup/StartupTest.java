/*
 * Covers report approval at startup. Files in the app's trace-pending directory are moved into the
 * ReportStore's approved folder, with log lines written while logging is on.
 * StartupController.start then hands the scheduler callback a null report on another thread, which
 * the test waits for with a latch.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import config.StartupConfig;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logging.LogSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import reports.ReportStore;

import trace.plugin.StartupProcessorLoader;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ReportStore store = new ReportStore(context);

    @After
    public void tearDown() {
        LogSettings.enabled = false;
    }

    private File pending(String name) throws Exception {
        // createNewFile must return true, so a leftover file with the same name stops the test
        // here.
        File report = new File(context.getDir("trace-pending", Context.MODE_PRIVATE), name);
        assertTrue(report.createNewFile());
        return report;
    }

    @Test
    public void startApprovesPendingReportsThenSchedulesInBackground() throws Exception {
        pending("r1");
        CountDownLatch scheduled = new CountDownLatch(1);
        // The array starts with a non-null sentinel, so the later null check shows the callback
        // really received null.
        File[] given = {new File("unset")};
        StartupConfig config = new StartupConfig(List.of(), List.of(), new StartupProcessorLoader());
        new StartupController(context, config, report -> {
            given[0] = report;
            scheduled.countDown();
        }).start(true);
        // The main looper is idled before waiting, so any work start posted to it can run; the
        // latch then allows the background call up to 5 seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scheduled.await(5, TimeUnit.SECONDS));
        assertNull(given[0]);
        assertEquals(0, store.getPendingReports().length);
        assertTrue(new File(store.getApprovedFolder(), "r1").isFile());
    }

    @Test
    public void reportApproverLogsEachReportAndAFailedMove() throws Exception {
        LogSettings.enabled = true;
        pending("ok");
        File blocked = pending("blocked");
        // A directory already named "blocked" in the approved folder makes that move fail, so the
        // pending file stays in place and an error naming its path is logged.
        assertTrue(new File(store.getApprovedFolder(), "blocked").mkdir());
        new ReportApprover().run(context, new StartupConfig(List.of(), List.of(), null));
        assertTrue(new File(store.getApprovedFolder(), "ok").isFile());
        assertTrue(blocked.isFile());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogSettings.tag);
        // Three entries are expected in all, and only the blocked report gets an error entry.
        assertEquals(3, logs.size());
        assertEquals(1, logs.stream().filter(l -> l.type == Log.ERROR && l.msg.contains(blocked.getPath())).count());
        assertFalse(logs.stream().anyMatch(l -> l.type == Log.ERROR && l.msg.contains("ok")));
    }
}
