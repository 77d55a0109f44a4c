/*
 * Checks the logging layer against ShadowLog, which captures android.util.Log calls by tag.
 * LogWrapper writes at the level each method names and passes the throwable along. The lazy
 * helpers in LoggerKt build their message only when they actually log, and debug output appears
 * only while LogSettings.enabled is set.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.functions.Function0;

import android.util.Log;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    @After
    public void tearDown() {
        // LogSettings.enabled is static, so it is switched back off after each test so the next
        // test starts with logging disabled.
        LogSettings.enabled = false;
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.type + " " + l.msg).collect(Collectors.toList());
    }

    @Test
    public void logWrapperWritesAtEachLevel() {
        LogWrapper log = new LogWrapper();
        Throwable tr = new IllegalStateException("boom");
        log.verbose("T", "v");
        log.info("T", "i");
        log.error("T", "e", tr);
        assertEquals(List.of(Log.VERBOSE + " v", Log.INFO + " i", Log.ERROR + " e"), logs("T"));
        assertSame(tr, ShadowLog.getLogsForTag("T").get(2).throwable);
        assertTrue(log.getStackTraceString(tr).contains("boom"));
    }

    @Test
    public void debugLazyBuildsAndLogsOnlyWhenEnabled() {
        int[] built = {0};
        // The counter shows how often the lambda ran. debugLazy while disabled leaves it at 0,
        // warnLazy logs m1 even then, and the later calls give m2 and m3.
        Function0<String> message = () -> "m" + ++built[0];
        LoggerKt.debugLazy(message);
        assertEquals(0, built[0]);
        LoggerKt.warnLazy(message);
        LogSettings.enabled = true;
        LoggerKt.debugLazy(message);
        LoggerKt.errorLazy(new RuntimeException(), message);
        assertEquals(List.of(Log.WARN + " m1", Log.DEBUG + " m2", Log.ERROR + " m3"), logs(LogSettings.tag));
    }
}
