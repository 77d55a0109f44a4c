/*
 * Base for jobs that carry, besides the payload passed to AsyncJob, a set of session ids, a JSON
 * object and a timestamp, all fixed at construction.
 */
package tasks;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class AdSessionTask extends AsyncJob {
    protected final HashSet<String> sessionIds;
    protected final JSONObject json;
    protected final long timestamp;

    public AdSessionTask(AsyncJob.Payload payload, HashSet<String> sessionIds, JSONObject json, long timestamp) {
        super(payload);
        this.sessionIds = sessionIds;
        this.json = json;
        this.timestamp = timestamp;
    }
}
