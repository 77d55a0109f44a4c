/*
 * When run, requests a flush from the EventReporter, then schedules the next one.
 */
package analytics;

class ReportRunnable implements Runnable {
    final EventReporter manager;

    ReportRunnable(EventReporter manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.requestFlush();
        manager.scheduleFlush();
    }
}
