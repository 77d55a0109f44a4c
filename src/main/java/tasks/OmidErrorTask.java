/*
 * Sends an OMID error event to the active ad sessions whose ids are in this task's set, skipping
 * it when it duplicates the JSON already in the payload. The duplicate check and payload update
 * run in the background; sending happens in onPostExecute, before the callback.
 */
package tasks;

import android.text.TextUtils;

import com.iab.omid.library.pubnativenet.adsession.AdSession;

import java.util.HashSet;

import org.json.JSONObject;

import util.SessionUtil;
import omid.AdSessionManager;

public class OmidErrorTask extends AdSessionTask {
    public OmidErrorTask(AsyncJob.Payload payload, HashSet<String> sessionIds, JSONObject json, long time) {
        super(payload, sessionIds, json, time);
    }

    @Override // android.os.AsyncTask
    protected String doInBackground(Object... objects) {
        // A duplicate returns null, which onPostExecute treats as empty, so nothing is sent.
        // Otherwise the payload keeps this JSON for the next task's check.
        if (SessionUtil.isDuplicate(this.json, this.payload.getJson())) {
            return null;
        }
        this.payload.setJson(this.json);
        return this.json.toString();
    }

    @Override // tasks.AsyncJob, android.os.AsyncTask
    protected void onPostExecute(String result) {
        if (!TextUtils.isEmpty(result)) {
            sendError(result);
        }
        super.onPostExecute(result);
    }

    private void sendError(String event) {
        AdSessionManager adSessionManager = AdSessionManager.getInstance();
        if (adSessionManager != null) {
            for (AdSession session : adSessionManager.getActiveSessions()) {
                if (this.sessionIds.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().b(event, this.timestamp);
                }
            }
        }
    }
}
