/*
 * Checks the plugin loaders that turn a StartupConfig into ordered lists. The collector and
 * sender-scheduler loaders put the configured entries first and append built-ins after them. The
 * startup-processor loader returns ReportApprover alone. Each loaded plugin is logged only while
 * LogSettings.enabled is on.
 */
package trace.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rad.trace.collector.Collector;
import com.rad.trace.collector.LogCollector;
import com.rad.trace.collector.MemoryCollector;

import config.StartupConfig;

import java.util.List;

import logging.LogSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import scheduler.SenderScheduler;
import scheduler.SenderSchedulers;

import startup.ReportApprover;
import startup.StartupTask;

@RunWith(RobolectricTestRunner.class)
public class PluginLoadersTest {
    @After
    public void tearDown() {
        LogSettings.enabled = false;
    }

    @Test
    public void collectorLoaderPutsConfiguredFirstThenBuiltInsMadeOnce() {
        Collector own = new MemoryCollector();
        StartupConfig config = new StartupConfig(List.of(own), List.of(), null);
        CollectorLoader loader = new CollectorLoader();
        List<Collector> loaded = loader.load(config);
        // One configured collector plus nine built-ins make ten, with a MemoryCollector first
        // among the built-ins and LogCollector last.
        assertEquals(10, loaded.size());
        assertSame(own, loaded.get(0));
        assertTrue(loaded.get(1) instanceof MemoryCollector);
        assertTrue(loaded.get(9) instanceof LogCollector);
        // Loading twice with the same config gives an equal list, and with logging off nothing is
        // logged.
        assertEquals(loaded, loader.load(config));
        assertTrue(ShadowLog.getLogsForTag(LogSettings.tag).isEmpty());
    }

    @Test
    public void senderSchedulerLoaderAddsDefaultAndLogsWhenEnabled() {
        LogSettings.enabled = true;
        SenderScheduler own = new SenderSchedulers.Default();
        List<SenderScheduler> loaded = new SenderSchedulerLoader().load(new StartupConfig(List.of(), List.of(own), null));
        assertEquals(2, loaded.size());
        assertSame(own, loaded.get(0));
        // The default scheduler is appended even though one of the same type is already
        // configured.
        assertTrue(loaded.get(1) instanceof SenderSchedulers.Default);
        // The log line gives the simple name and then the binary class name, with $ marking the
        // nested class.
        assertEquals("Loaded senderScheduler Default of type scheduler.SenderSchedulers$Default",
                ShadowLog.getLogsForTag(LogSettings.tag).get(0).msg);
    }

    @Test
    public void startupProcessorLoaderGivesOnlyReportApprover() {
        // A configured collector does not change what this loader returns.
        List<StartupTask> loaded = new StartupProcessorLoader().load(new StartupConfig(List.of(new MemoryCollector()), List.of(), null));
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0) instanceof ReportApprover);
    }
}
