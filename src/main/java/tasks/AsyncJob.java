/*
 * Base for background jobs that produce a String and, when finished, notify one Callback with the
 * finished job. Subclasses read and write the JSON held by the given Payload.
 */
package tasks;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class AsyncJob extends AsyncTask<Object, Void, String> {
    private Callback listener;
    protected final Payload payload;

    public interface Callback {
        void onComplete(AsyncJob task);
    }

    public interface Payload {
        JSONObject getJson();
        void setJson(JSONObject json);
    }

    public AsyncJob(Payload payload) {
        this.payload = payload;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * Subclasses that override this must call super, or the Callback (such as a TaskQueue waiting
     * to start its next job) is never told.
     */
    @Override // android.os.AsyncTask
    protected void onPostExecute(String result) {
        Callback listener = this.listener;
        if (listener != null) {
            listener.onComplete(this);
        }
    }

    public void runOn(ThreadPoolExecutor executor) {
        executeOnExecutor(executor, new Object[0]);
    }
}
