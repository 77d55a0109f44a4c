package scheduler;

import java.io.File;

/**
 * Starts the sending of reports: report is one to add first, or null for those already approved.
 */
public interface SchedulerStarter {
    void scheduleReports(File report);
}
