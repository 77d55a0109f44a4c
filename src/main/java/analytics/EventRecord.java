/*
 * Wraps one queued event with its key, its creation time, a send sequence and a count of upload
 * attempts. The sequence stays 0 until an upload assigns one.
 */
package analytics;

import events.RawEvent;

class EventRecord {
    private long sequence = 0L;
    private int retryCount = 0;
    /**
     * Captured once at construction, so a requeued record keeps its original time.
     */
    private int time = DeviceHelper.getCurrentTime();
    private String key;
    private RawEvent event;
    EventRecord(final String key, final RawEvent event) {
        this.key = key;
        this.event = event;
    }
    int getTime() {
        return time;
    }
    void setSequence(final long sequence) {
        this.sequence = sequence;
    }
    String getKey() {
        return this.key;
    }
    RawEvent getEvent() {
        return this.event;
    }
    long getSequence() {
        return sequence;
    }
    public int getRetryCount() {
        return this.retryCount;
    }
    public void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
    }
}
