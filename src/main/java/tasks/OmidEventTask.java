/*
 * Serializes this task's JSON in the background. In onPostExecute, it passes the JSON with the
 * timestamp to each active ad session whose id is in the task's set, then notifies the callback.
 * Unlike OmidErrorTask, there is no duplicate check.
 */
package tasks;

import com.iab.omid.library.pubnativenet.adsession.AdSession;

import java.util.HashSet;

import org.json.JSONObject;

import omid.AdSessionManager;

public class OmidEventTask extends AdSessionTask {
    public OmidEventTask(AsyncJob.Payload payload, HashSet<String> sessionIds, JSONObject json, long time) {
        super(payload, sessionIds, json, time);
    }

    @Override // android.os.AsyncTask
    protected String doInBackground(Object... objects) {
        return this.json.toString();
    }

    @Override // tasks.AsyncJob, android.os.AsyncTask
    protected void onPostExecute(String result) {
        sendEvent(result);
        super.onPostExecute(result);
    }

    private void sendEvent(String event) {
        AdSessionManager adSessionManager = AdSessionManager.getInstance();
        // A null manager means there are no sessions, so nothing is sent, but the callback still
        // runs.
        if (adSessionManager != null) {
            for (AdSession session : adSessionManager.getActiveSessions()) {
                if (this.sessionIds.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().a(event, this.timestamp);
                }
            }
        }
    }
}
