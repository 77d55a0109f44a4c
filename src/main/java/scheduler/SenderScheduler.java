package scheduler;

import trace.plugin.TracePlugin;

/**
 * Schedules the sending of approved reports; loaded by SenderSchedulerLoader.
 */
public interface SenderScheduler extends TracePlugin {
}
