/*
 * Queues analytics events and sends them to a server in numbered batches. enqueue adds a record
 * and posts message 1 to a handler on the background thread that init starts. flush takes the
 * whole queue as one batch. buildPayload numbers each new event after the last sequence stored on
 * the device, fetching a start value from the server when none is stored. A failed post puts the
 * batch back at the front of the queue, and a -1 reply resets the stored sequence.
 */
package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics2.Logger;
import events.RawEvent;
import codec.StringDecoder;

class EventUploader {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    private HandlerThread thread;

    private Handler handler;

    /**
     * Each access in this class locks the list itself, so enqueue can add while a batch is taken
     * out or put back.
     */
    private final List<EventRecord> pendingEvents = new LinkedList();

    private Context mContext;

    /**
     * init must follow before enqueue or postMessage, because handler stays null until then.
     */
    EventUploader() {
        mContext = AppContext.getContext();
    }

    /**
     * Returns null when the start value can't be fetched or JSON fails. With 5 stored and three
     * new events, the body's start field holds 6, the events get 6, 7 and 8, and 8 is saved.
     */
    private JSONObject buildPayload(List<EventRecord> events) {
        String uid = UserStore.getUid();
        int time = DeviceHelper.getCurrentTime();
        JSONArray array = new JSONArray();
        JSONObject payload = new JSONObject();

        try {
            long lastId = loadLastId();
            // No stored sequence yet: ask the server for the starting one
            if (lastId == 0L) {
                JSONObject request = new JSONObject();
                request.put(StringDecoder.decode(new byte[]{}, ""), uid);
                Logger.v(TAG,
                        StringDecoder.decode(new byte[]{}, ""));
                String result = DeviceHelper.postRequest(
                        this.buildUrl(StringDecoder.decode(new byte[]{}, "")), request.toString());
                if (result == null) {
                    Logger.e(TAG,
                            StringDecoder.decode(new byte[]{}, ""));
                    return null;
                }

                JSONObject json = new JSONObject(result);
                // optInt gives 0 for a missing field, so a reply without it counts as success.
                int err = json.optInt(StringDecoder.decode(new byte[]{}, ""));
                if (err != 0) {
                    Logger.e(TAG,
                            StringDecoder.decode(new byte[]{}, "") + err);
                    return null;
                }

                // optLong also defaults to 0, so a missing field starts numbering at 1.
                lastId = json.optLong(StringDecoder.decode(new byte[]{}, ""));
            }

            payload.put(StringDecoder.decode(new byte[]{}, ""),
                    lastId + 1L);
            Logger.v(TAG,
                    StringDecoder.decode(new byte[]{}, "") + (lastId + 1L)
                            + StringDecoder.decode(new byte[]{}, "")
                            + events.size());

            JSONObject entry;
            for (EventRecord event : events) {
                // Requeued events keep their earlier number and don't advance the counter, so a
                // retry resends the same sequence.
                if (event.getSequence() == 0L) {
                    ++lastId;
                    event.setSequence(lastId);
                }

                entry = new JSONObject();
                entry.put(StringDecoder.decode(new byte[]{}, ""),
                        event.getSequence());
                entry.put(StringDecoder.decode(new byte[]{}, ""), event.getTime());
                entry.put(StringDecoder.decode(new byte[]{}, ""),
                        event.getKey());
                entry.put(StringDecoder.decode(new byte[]{}, ""),
                        event.getEvent().toJSONObject());
                array.put(entry);
            }

            // This is saved before anything is posted, so a failed post doesn't free these numbers
            // for other events.
            this.saveLastId(lastId);
            payload.put(StringDecoder.decode(new byte[]{}, ""),
                    time);
            payload.put(StringDecoder.decode(new byte[]{}, ""), uid);
            payload.put(StringDecoder.decode(new byte[]{}, ""),
                    array);
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON failure, including a server reply that can't be parsed, drops the partial
            // body, and upload then requeues the batch.
            return null;
        }

        return payload;
    }

    private void upload(List<EventRecord> events) {
        // These are recorded before buildPayload numbers events in place, so a -1 reply can clear
        // exactly those numbers.
        List<EventRecord> unnumbered = new LinkedList();
        for (EventRecord event : events) {
            if (event.getSequence() == 0L) {
                unnumbered.add(event);
            }
        }

        JSONObject payload = this.buildPayload(events);
        if (payload == null) {
            Logger.e(TAG,
                    StringDecoder.decode(new byte[]{}, ""));
            synchronized (this.pendingEvents) {
                // Adding at index 0 puts the batch ahead of events enqueued meanwhile, which keeps
                // the original order for the retry.
                this.pendingEvents.addAll(0, events);
                return;
            }
        } else {
            String payloadStr = payload.toString();
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + payloadStr);
            String result = DeviceHelper.postRequest(
                    this.buildUrl(StringDecoder.decode(new byte[]{}, "")), payloadStr);
            if (result == null) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + payloadStr);
                synchronized (this.pendingEvents) {
                    this.pendingEvents.addAll(0, events);
                }

            } else {
                try {
                    JSONObject json = new JSONObject(result);
                    // Unlike optInt above, getInt throws on a missing or non-numeric field, and
                    // the catch then requeues the whole batch.
                    int err = json.getInt(StringDecoder.decode(new byte[]{}, ""));
                    Logger.v(TAG,
                            StringDecoder.decode(new byte[]{}, "") + result);
                    // Non-zero codes other than -1 are only logged, and the batch is not requeued.
                    if (err != 0) {
                        Log.e(TAG,
                                StringDecoder.decode(new byte[]{}, "") + result);
                    }

                    // -1: reset the stored sequence and requeue the events numbered in this batch
                    if (err == -1) {
                        this.saveLastId(0L);
                        // Zeroed sequences make the next buildPayload take a fresh start value
                        // from the server and renumber them.
                        for (EventRecord event : unnumbered) {
                            event.setSequence(0L);
                        }

                        synchronized (this.pendingEvents) {
                            this.pendingEvents.addAll(0, unnumbered);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    synchronized (this.pendingEvents) {
                        this.pendingEvents.addAll(0, events);
                    }
                }

            }
        }
    }

    private String buildUrl(String path) {
        // The stored server address gets an empty string as fallback, and path is appended to it.
        String server = DeviceHelper.getString3(this.mContext,
                StringDecoder.decode(new byte[]{}, ""), "");
        return server + path;
    }

    /**
     * Needs a network and a non-empty uid; otherwise it only logs and leaves the queue for a later
     * call. Copying then clearing under the lock lets upload post without holding it.
     */
    final void flush() {
        if (NetworkUtil.isNetworkConnected(this.mContext) && !TextUtils.isEmpty(UserStore.getUid())) {
            List batch;
            synchronized (this.pendingEvents) {
                if (this.pendingEvents.size() == 0) {
                    return;
                }

                batch = new LinkedList(this.pendingEvents);
                this.pendingEvents.clear();
            }

            this.upload(batch);
            return;
        }
        Logger.v(TAG,
                StringDecoder.decode(new byte[]{}, ""));
    }

    private long loadLastId() {
        // The default 0 is what buildPayload reads as "ask the server for a start".
        return DeviceHelper.getLong3(this.mContext,
                StringDecoder.decode(new byte[]{}, ""), 0L);
    }

    private void saveLastId(long lastId) {
        DeviceHelper.putLong3(this.mContext,
                StringDecoder.decode(new byte[]{}, ""), lastId);
    }

    void close() {
        if (this.handler != null) {
            // The null checks let close run even when init never did. Events still in the list are
            // kept.
            this.handler.removeCallbacksAndMessages(null);
        }

        if (this.thread != null) {
            this.thread.quit();
        }

    }

    public void init() {
        // The handler is bound to this thread's looper, so every message posted through it is
        // handled off the caller's thread.
        this.thread = new HandlerThread(
                StringDecoder.decode(new byte[]{}, ""));
        this.thread.start();
        this.handler = new UploadHandler(this, this.thread.getLooper());
    }

    void postMessage(int what) {
        // Dropping any queued message with the same code first collapses bursts, so ten quick
        // enqueues leave at most one message 1 waiting.
        this.handler.removeMessages(what);
        this.handler.sendEmptyMessage(what);
    }

    void enqueue(String channel, RawEvent event) {
        synchronized (this.pendingEvents) {
            this.pendingEvents.add(new EventRecord(channel, event));
        }

        Logger.v(TAG,
                StringDecoder.decode(new byte[]{}, ""));
        this.postMessage(1);
    }
}
