/*
 * Batches reported events in memory and uploads them as JSON to a server whose base URL comes from
 * DeviceHelper config. handleReport queues records, and requestFlush posts message 1 to a
 * ReportHandler on its own HandlerThread. scheduleFlush posts a ReportRunnable to the main handler
 * after a minute. flush first fetches config once to learn the server's starting sequence, then
 * drains the queue, numbers fresh records above the highest known sequence and posts them. A
 * failed upload puts the whole batch back at the head of the queue.
 */
package analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import events.RawEvent;
import analytics2.CrashReporter;
import reporting.HttpUtil;
import analytics2.Logger;
import codec.StringDecoder;

public class EventReporter implements LifecycleCallbacks {

    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * The queue shared by handleReport, flush and handleResponse. Every access locks on the list
     * itself, and records put back for retry go to its head so they stay ahead of newer events.
     */
    private final List<EventRecord> pendingEvents = new LinkedList<>();
    private final Context mContext;
    /**
     * Mirrors the foreground state set by setInForeground. While it is false, flush leaves the
     * queue untouched and only logs.
     */
    private boolean enabled = true;
    private final Map<String, List<EventRecord>> eventsByKey = new HashMap<>();
    /**
     * Counts reports since the last flush request. It is reset to 0 when it reaches 10 or when a
     * high-priority event arrives.
     */
    private int eventCount = 0;
    /**
     * Guards the whole drain-and-upload step of flush, so two callers of flush cannot upload at
     * the same time.
     */
    private final Object lock = new Object();
    /**
     * Set only after a config request succeeds. Until then, flush requests config instead of
     * uploading.
     */
    private boolean initialized = false;
    private final Runnable flushTask = new ReportRunnable(this);
    private boolean mIsDebug = false;
    long lastSequence = 0L;
    int pendingRetries = 0;
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * The upload id, seeded with the current time in milliseconds and moved forward on every
     * upload.
     */
    private long id = System.currentTimeMillis();
    /**
     * The highest sequence either received from the server or assigned locally. It only changes
     * through updateSequence, which never lowers it.
     */
    private long maxSequence = 0L;

    /**
     * AppContext.init must have run first, because the context is read here. The thread and the
     * delayed flush start before the identity check, so they run even with no uid or token. Config
     * is requested only with a non-negative uid and a non-empty token.
     */
    EventReporter() {
        this.mContext = AppContext.getContext();
        mIsDebug = PackageUtils.isDebug(mContext);
        startThread();
        scheduleFlush();

        final long uid = UserStore.getLongUid();
        final String token = UserStore.getUidToken();

        if (uid < 0L || TextUtils.isEmpty(token)) {
            return;
        }
        requestConfig();
    }

    /**
     * Sends the batch as one request and returns true only when the server answers with code 0 and
     * a data object. A JSON error, a null reply, a nonzero code or an unparsable reply all return
     * false. Each record's retry count is raised before sending, so the count includes this
     * attempt.
     */
    private boolean uploadEvents(List<EventRecord> inEvents) {
        long uid = UserStore.getLongUid();
        String versionName = PackageUtils.getVersionName(AppContext.getContext());
        int appVersion = PackageUtils.getVersionCode(AppContext.getContext());
        int curTime = DeviceHelper.getCurrentTime();
        JSONArray jsonArray = new JSONArray();
        JSONObject obj = new JSONObject();
        String url = "";
        String reply = "";
        try {
            Iterator<EventRecord> iterator = inEvents.iterator();
            // Numbering continues from the highest known sequence. For example, with maxSequence
            // at 40 and three fresh records, the records get 41, 42 and 43, and maxSequence ends
            // at 43.
            long sequence = getMaxSequence();
            long lastEventSequence = sequence;
            while (iterator.hasNext()) {
                EventRecord eventRecord = iterator.next();
                eventRecord.setRetryCount(eventRecord.getRetryCount() + 1);
                // Records without a sequence get the next one after the highest known
                if (eventRecord.getSequence() == 0L) {
                    sequence++;
                    updateSequence(sequence);
                    eventRecord.setSequence(sequence);
                }
                // Records that already hold a sequence keep it. Whichever record comes last, fresh
                // or not, supplies the batch-level sequence sent in the request.
                lastEventSequence = eventRecord.getSequence();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), eventRecord.getSequence());
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), eventRecord.getTime());
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), eventRecord.getKey());
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), eventRecord.getEvent().toJSONObject());
                jsonArray.put(jsonObject);
            }
            obj.put(StringDecoder.decode(new byte[]{}, ""), uid);
            obj.put(StringDecoder.decode(new byte[]{}, ""), UserStore.getUidToken());
            obj.put(StringDecoder.decode(new byte[]{}, ""), lastEventSequence);
            obj.put(StringDecoder.decode(new byte[]{}, ""), curTime);
            obj.put(StringDecoder.decode(new byte[]{}, ""), versionName);
            obj.put(StringDecoder.decode(new byte[]{}, ""), appVersion);
            // The event array is embedded as a string, not as a nested JSON array.
            obj.put(StringDecoder.decode(new byte[]{}, ""), jsonArray.toString());
            // The id is incremented and then raised to the clock if it is behind. For example, id
            // 1000 with the clock at 5000 becomes 5000, and id 5000 with the clock at 4000 becomes
            // 5001.
            id++;
            long now = System.currentTimeMillis();
            if (id < now) {
                id = now;
            }
            obj.put(StringDecoder.decode(new byte[]{}, ""), id);
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + lastEventSequence + StringDecoder.decode(new byte[]{}, "") + id);
            String uploadStr = obj.toString();
            if (Logger.getDebug()) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + uploadStr);
            }
            url = buildUploadUrl("");
            reply = HttpUtil.post(url, uploadStr);
            if (Logger.getDebug()) {
                Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + reply);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        // A null reply from HttpUtil.post is reported to CrashReporter together with the URL and
        // counts as a failed upload.
        if (reply == null) {
            try {
                CrashReporter.reportError(AppContext.getContext(), StringDecoder.decode(new byte[]{}, "") + url);
                return false;
            } catch (Exception ee) {
                ee.printStackTrace();
                return false;
            }
        } else {
            try {
                JSONObject resultObj = new JSONObject(reply);
                long code = resultObj.getLong(StringDecoder.decode(new byte[]{}, ""));
                // Any nonzero code fails the whole batch, so flush requeues every record in it.
                if (code != 0L) {
                    return false;
                }
                // Once getJSONObject succeeds the method returns true even if handleResponse fails
                // partway, because handleResponse catches its own exceptions.
                handleResponse(resultObj.getJSONObject(StringDecoder.decode(new byte[]{}, "")), inEvents);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The config and upload URLs differ only in the decoded path passed to composeUrl.
     */
    private String buildConfigUrl(String param) {
        return composeUrl(StringDecoder.decode(new byte[]{}, ""), param);
    }

    private String buildUploadUrl(String param) {
        return composeUrl(StringDecoder.decode(new byte[]{}, ""), param);
    }

    /**
     * Reads the server's new sequence and a list of per-record errors. Records with status -1 are
     * requeued with a reset sequence and retry count, but only after their first attempt; a record
     * that was already retried is dropped. If any required field is missing, a getter throws and
     * neither the sequence nor the queue changes.
     */
    private void handleResponse(JSONObject resultJson, List<EventRecord> uploadedEvents) {
        long newSequence;
        int status;
        try {
            newSequence = resultJson.getLong(StringDecoder.decode(new byte[]{}, ""));
            // The result is discarded, but a missing field still throws here, which skips the
            // sequence update and any requeue.
            resultJson.getString(StringDecoder.decode(new byte[]{}, ""));
            JSONArray errorJsonArray = resultJson.getJSONArray(StringDecoder.decode(new byte[]{}, ""));
            List<EventRecord> eventRecords = new LinkedList<EventRecord>();
            if (errorJsonArray != null && errorJsonArray.length() > 0 && uploadedEvents != null && uploadedEvents.size() > 0) {
                for (int i = 0; i < errorJsonArray.length(); i++) {
                    JSONObject eventJson = errorJsonArray.getJSONObject(i);
                    long curSequence = eventJson.getLong(StringDecoder.decode(new byte[]{}, ""));
                    status = eventJson.getInt(StringDecoder.decode(new byte[]{}, ""));
                    if (status == -1) {
                        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + curSequence);
                        // Rejected records are queued again only after their first attempt
                        for (EventRecord eventRecord : uploadedEvents) {
                            if (eventRecord.getSequence() == curSequence) {
                                Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + curSequence + StringDecoder.decode(new byte[]{}, "") + eventRecord.getRetryCount());
                                // A retry count of 1 means this upload was the record's first try,
                                // because uploadEvents raised the count from 0.
                                if (eventRecord.getRetryCount() == 1) {
                                    // A sequence of 0 makes the next upload assign a fresh number
                                    // above whatever maximum is known by then.
                                    eventRecord.setSequence(0L);
                                    eventRecord.setRetryCount(0);
                                    eventRecords.add(eventRecord);
                                }
                            }
                        }
                    }
                }
            }
            // updateSequence ignores any value that is not above the current maximum.
            updateSequence(newSequence);
            if (!eventRecords.isEmpty()) {
                synchronized (pendingEvents) {
                    // Inserting at index 0 sends these records before events queued after the
                    // drain.
                    pendingEvents.addAll(0, eventRecords);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any runnable already posted is removed first, so repeated calls leave a single run 60
     * seconds after the latest call instead of several. Failures from the handler are ignored.
     */
    final void scheduleFlush() {
        try {
            AppContext.getHandler().removeCallbacks(flushTask);
        } catch (Exception e) {

        }
        try {
            AppContext.getHandler().postDelayed(flushTask, 60000L);
        } catch (Exception e) {

        }
    }

    private void cancelFlush() {
        try {
            AppContext.getHandler().removeCallbacks(flushTask);
        } catch (Exception e) {

        }
    }

    /**
     * Only logs when there is no network, no token or a uid that is not positive. Before config
     * has succeeded it only calls requestConfig, so that flush sends no events. Otherwise it
     * drains the queue and uploads it as one batch.
     */
    final void flush() {
        if (!NetworkUtil.isNetworkConnected(mContext) || TextUtils.isEmpty(UserStore.getUidToken()) || UserStore.getLongUid() <= 0L) {
            Logger.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else if (!initialized) {
            requestConfig();
        } else {
            synchronized (lock) {
                if (enabled) {
                    List<EventRecord> pendingRecords;
                    synchronized (pendingEvents) {
                        if (pendingEvents.size() == 0) {
                            return;
                        }
                        pendingRecords = new LinkedList<>();
                        EventRecord eventRecord = null;
                        // Moves every record into a local batch and empties pendingEvents, so
                        // handleReport can keep adding events while the upload runs outside the
                        // list's lock.
                        for (Iterator<EventRecord> iterator = pendingEvents.iterator(); iterator.hasNext(); ) {
                            eventRecord = iterator.next();
                            pendingRecords.add(eventRecord);
                            iterator.remove();
                        }
                    }
                    if (!pendingRecords.isEmpty()) {
                        List<EventRecord> backup = new LinkedList<>(pendingRecords);
                        // On failure, every record in the batch gets sequence 0 and retry count 0
                        // and goes back to the head of the queue, ahead of events added during the
                        // upload, so it is renumbered on the next try.
                        if (!uploadEvents(pendingRecords)) {
                            for (EventRecord eventRecord : backup) {
                                eventRecord.setSequence(0L);
                                eventRecord.setRetryCount(0);
                            }
                            synchronized (pendingEvents) {
                                pendingEvents.addAll(0, backup);
                            }
                            pendingRecords.clear();
                        }
                    }
                } else {
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                }
            }
        }
    }

    /**
     * Sends a GET to the config URL with uid, token and the current time. On code 0 it takes the
     * server's sequence, sets initialized and asks for a flush. A null reply or a nonzero code
     * goes to CrashReporter and leaves initialized false, so the next flush tries again.
     */
    private void requestConfig() {
        if (initialized) {
            return;
        }
        try {
            String urlStr = buildConfigUrl(StringDecoder.decode(new byte[]{}, "") + UserStore.getLongUid() + StringDecoder.decode(new byte[]{}, "") + UserStore.getUidToken() + StringDecoder.decode(new byte[]{}, "") + System.currentTimeMillis());
            String resultStr = HttpUtil.get(urlStr);
            if (resultStr != null) {
                JSONObject resultObj = new JSONObject(resultStr);
                long code = resultObj.getLong(StringDecoder.decode(new byte[]{}, ""));
                if (code == 0L) {
                    long newSequence = resultObj.getJSONObject(StringDecoder.decode(new byte[]{}, "")).getLong(StringDecoder.decode(new byte[]{}, ""));
                    updateSequence(newSequence);
                    initialized = true;
                    // Needed because the flush that led here sent nothing. The new flush finds
                    // initialized set and uploads.
                    requestFlush();
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + newSequence);
                } else {
                    try {
                        CrashReporter.reportError(AppContext.getContext(), StringDecoder.decode(new byte[]{}, "") + code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    CrashReporter.reportError(AppContext.getContext(), StringDecoder.decode(new byte[]{}, "") + urlStr);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes records whose sequence is nonzero and at or below newSequence. For example, with
     * newSequence 50, records 48 and 50 are removed, while 0 and 51 stay.
     */
    private void removeExpired(List<EventRecord> eventRecords, int newSequence) {
        for (Iterator<EventRecord> iterator = eventRecords.iterator(); iterator.hasNext(); ) {
            EventRecord eventRecord = iterator.next();
            if (eventRecord.getSequence() != 0L && newSequence >= eventRecord.getSequence()) {
                Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + eventRecord.getSequence());
                iterator.remove();
            }
        }
    }

    private void startThread() {
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        // The handler is bound to the new thread's looper, so messages sent through postMessage
        // are handled on that thread.
        handler = new ReportHandler(this, handlerThread.getLooper());
    }

    /**
     * Parses the configured base URL, appends param to any existing query, trims one trailing
     * slash from the base path and joins scheme, host, path and query. Any exception yields an
     * empty string, which callers pass on unchanged.
     */
    private String composeUrl(String path, String param) {
        try {
            Context context = AppContext.getContext();
            String defaultUrl = StringDecoder.decode(new byte[]{}, "");
            String result = DeviceHelper.getConfigString(context, defaultUrl, "");
            if (Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + result);
            }
            Uri uri = Uri.parse(result);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String basePath = uri.getPath();
            String query = uri.getQuery();
            if (!TextUtils.isEmpty(param)) {
                // param is joined to an existing query only when that query is non-empty and
                // differs from a decoded value; otherwise param becomes the whole query.
                if (!TextUtils.isEmpty(query) && !TextUtils.equals(query, StringDecoder.decode(new byte[]{}, ""))) {
                    query = query + StringDecoder.decode(new byte[]{}, "") + param;
                } else {
                    query = param;
                }
            }
            if (Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + scheme + StringDecoder.decode(new byte[]{}, "") + host + StringDecoder.decode(new byte[]{}, "") + basePath + StringDecoder.decode(new byte[]{}, "") + query);
            }
            // Drop a trailing slash from the configured path
            String trimmedPath = basePath;
            // For example, a base path of "/api/" becomes "/api" before the path argument is
            // appended. Only one slash is removed.
            if (!TextUtils.isEmpty(basePath) && basePath.length() > 0 && basePath.charAt(basePath.length() - 1) == '/') {
                trimmedPath = basePath.substring(0, basePath.length() - 1);
            }
            String fullUrl = scheme + StringDecoder.decode(new byte[]{}, "") + host + trimmedPath + path + (TextUtils.isEmpty(query) ? "" : StringDecoder.decode(new byte[]{}, "") + query);
            if (Logger.getDebug()) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + path + StringDecoder.decode(new byte[]{}, "") + fullUrl);
            }
            return fullUrl;
        } catch (Exception e) {

        }
        return "";
    }

    private long getMaxSequence() {
        return maxSequence;
    }

    /**
     * Keeps maxSequence from decreasing. For example, with a maximum of 40, a value of 35 is only
     * logged and the maximum stays 40, while 45 raises it to 45.
     */
    private void updateSequence(long newSequence) {
        if (maxSequence < newSequence) {
            maxSequence = newSequence;
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        requestFlush();
    }

    @Override
    public void onStart() {
        // Restarts the one-minute delayed flush.
        scheduleFlush();
    }

    @Override
    public void onStop() {
        pendingRetries = 0;
        requestFlush();
    }

    @Override
    public void setInForeground(boolean inForeground) {
        enabled = inForeground;
        if (enabled) {
            requestFlush();
        }
    }

    public void requestFlush() {
        postMessage(1);
    }

    @Override
    public void onDestroy() {
        requestFlush();
    }

    /**
     * Earlier messages with the same code are removed first, so several requests made before the
     * handler runs produce one message.
     */
    public void postMessage(int messageCode) {
        handler.removeMessages(messageCode);
        handler.sendEmptyMessage(messageCode);
    }

    /**
     * Applies removeExpired to each list and removes entries whose list ends up empty. A null map
     * is ignored.
     */
    private void removeExpiredMap(Map<Long, List<EventRecord>> eventRecordMap, int newSequence) {
        if (eventRecordMap == null) {
            return;
        }
        for (Iterator<Map.Entry<Long, List<EventRecord>>> iterator = eventRecordMap.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Long, List<EventRecord>> entry = iterator.next();
            List<EventRecord> eventRecords = entry.getValue();
            removeExpired(eventRecords, newSequence);
            if (eventRecords.isEmpty()) {
                iterator.remove();
            }
        }
    }

    @Override
    public void handleReport(final String key, final RawEvent record, final boolean highPriority) {
        ++eventCount;
        synchronized (pendingEvents) {
            pendingEvents.add(new EventRecord(key, record));
        }
        Logger.v(TAG, StringDecoder.decode(new byte[]{}, "") + key);
        if (eventCount >= 10 || highPriority) {
            eventCount = 0;
            requestFlush();
        }
    }
}
