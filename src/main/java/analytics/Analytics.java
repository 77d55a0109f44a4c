/*
 * Static facade that routes the app's analytics calls to one shared reporter held in delegate.
 * init sets the delegate once, choosing EventReporter or LegacySdkDelegate by channel, then sends
 * startup events; until a delegate exists, the logging paths log an error and drop the call. Each
 * log method checks its inputs, wraps them in a RawEvent subtype and ends in dispatchEventFlagged,
 * which hands type, event and an immediate flag to delegate.handleReport. Some user events are
 * also forwarded to AdjustTracker, and lifecycle calls go straight to the delegate.
 */
package analytics;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import events.AdEvent;
import events.EffectiveEvent;
import events.InviteEvent;
import events.JsonEvent;
import events.LoginEvent;
import events.MapEvent;
import events.RawEvent;
import events.StatusEvent;
import events.UserEvent;
import events.ValidatedEvent;
import filter.EventFilter;
import analytics.EventReporter;
import codec.StringDecoder;
import analytics2.AdjustTracker;
import app.tracking.SessionTimer;

public class Analytics {
    /**
     * Shared reporter for all static methods; null until init(Application, String) builds one, and
     * it stays null if that constructor throws, so every later report is dropped with an error
     * log.
     */
    static LifecycleCallbacks delegate;
    static String TAG = StringDecoder.decode(new byte[]{}, "");

    public static void init() {
    }

    public static void setDebug(boolean debug) {
        DebugConfig.debugMode = debug;
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /**
     * Goes through sendEvent to logMapEvent with immediate false and validate true, so
     * EventFilter.acceptsParams can reject the map.
     */
    public static void logEvent(String eventName, Map<String, Object> params) {
        sendEvent(eventName, params, false);
    }

    /**
     * Nests the name and the optional params inside a new JSONObject and reports that wrapper
     * under a fixed event name; a null params leaves that key out. JSON errors are printed and the
     * event is dropped.
     */
    public static void logJsonEvent(String eventName, JSONObject params) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, ""), eventName);
            if (params != null) {
                object.put(StringDecoder.decode(new byte[]{}, ""), params);
            }
            logJsonNormal(StringDecoder.decode(new byte[]{}, ""), object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always validates through EventFilter; immediate only picks how the delegate queues the
     * event.
     */
    public static void sendEvent(String eventName, Map<String, Object> eventValue, boolean immediate) {
        logMapEvent(eventName, eventValue, immediate, true);
    }

    /**
     * Fills the four trailing ad fields with null, so sendAdEvent stores null for them.
     */
    public static void logAdDouble(String eventName, String adType, String adFormat, String adSource, String adUnitId, double revenue) {
        logAd(eventName, adType, adFormat, adSource, adUnitId, revenue, null, null, null, null);
    }

    /**
     * One ad call produces two reports: a JSON summary through sendAdEvent, which ends in
     * logNormal with immediate false, and an AdEvent dispatched immediately through dispatchEvent.
     */
    public static void logAd(String eventName, String adType, String adFormat, String adSource, String adUnitId, double revenue, String country, String adPlatformId, String mediationAdUnitId, String creativeId) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName + StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "") + adUnitId + StringDecoder.decode(new byte[]{}, "") + revenue);
        sendAdEvent(adType, adUnitId, revenue, country, adPlatformId, mediationAdUnitId, creativeId, null, null);
        dispatchEvent(StringDecoder.decode(new byte[]{}, ""), new AdEvent(eventName, adType, adFormat, adSource, adUnitId, revenue, country, adPlatformId, mediationAdUnitId, creativeId));
    }

    /**
     * Same two reports as the ten-argument overload, with adTypeAlt and adUnitIdAlt also carried
     * into the JSON summary and the AdEvent.
     */
    public static void logAd(String eventName, String adType, String adFormat, String adSource, String adUnitId, double revenue, String country, String adPlatformId, String mediationAdUnitId, String creativeId, String adTypeAlt, String adUnitIdAlt) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName + StringDecoder.decode(new byte[]{}, "") + adType + StringDecoder.decode(new byte[]{}, "") + adUnitId + StringDecoder.decode(new byte[]{}, "") + revenue + StringDecoder.decode(new byte[]{}, "") + country + StringDecoder.decode(new byte[]{}, "") + adTypeAlt);
        sendAdEvent(adType, adUnitId, revenue, country, adPlatformId, mediationAdUnitId, creativeId, adTypeAlt, adUnitIdAlt);
        dispatchEvent(StringDecoder.decode(new byte[]{}, ""), new AdEvent(eventName, adType, adFormat, adSource, adUnitId, revenue, country, adPlatformId, mediationAdUnitId, creativeId, adTypeAlt, adUnitIdAlt));
    }

    /**
     * Builds a nested object, a fixed marker pair plus an inner object of the ad fields, and logs
     * it through logJsonNormal. Any JSONException is printed and only this summary is lost; the
     * caller still dispatches its AdEvent.
     */
    private static void sendAdEvent(String adType, String adUnitId, double revenue, String country, String adPlatformId, String mediationAdUnitId, String creativeId, String adTypeAlt, String adUnitIdAlt) {
        try {
            JSONObject result = new JSONObject();
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(new byte[]{}, ""), adUnitId);
            object.put(StringDecoder.decode(new byte[]{}, ""), adType);
            object.put(StringDecoder.decode(new byte[]{}, ""), country);
            object.put(StringDecoder.decode(new byte[]{}, ""), adPlatformId);
            object.put(StringDecoder.decode(new byte[]{}, ""), mediationAdUnitId);
            object.put(StringDecoder.decode(new byte[]{}, ""), creativeId);
            object.put(StringDecoder.decode(new byte[]{}, ""), revenue);
            object.put(StringDecoder.decode(new byte[]{}, ""), adTypeAlt);
            object.put(StringDecoder.decode(new byte[]{}, ""), adUnitIdAlt);
            result.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            result.put(StringDecoder.decode(new byte[]{}, ""), object);
            logJsonNormal(StringDecoder.decode(new byte[]{}, ""), result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The float revenue widens to double when passed to logAd, so a value such as 0.1f reaches the
     * report as about 0.10000000149 rather than 0.1.
     */
    public static void logAdFloat(String eventName, String adType, String adFormat, String adSource, String adUnitId, float revenue) {
        logAd(eventName, adType, adFormat, adSource, adUnitId, revenue, null, null, null, null);
    }

    /**
     * Reports an EffectiveEvent with no fields, always marked immediate.
     */
    public static void logEffective() {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // immediate is true here, unlike most log methods, whose default is false.
        dispatchEventFlagged(StringDecoder.decode(new byte[]{}, ""), new EffectiveEvent(), true);
    }

    public static void logJsonNormal(String eventName, JSONObject eventValue) {
        logNormal(eventName, eventValue, false);
    }

    public static void logNormal(String eventName, String eventValue) {
        logNormalIfValid(eventName, eventValue, false);
    }

    public static void logNormalForJson(String eventName, String eventValue) {
        logNormalJson(eventName, eventValue, false);
    }

    /**
     * The string is parsed into a JSONObject first; malformed JSON throws, is printed, and the
     * event is dropped without reaching the delegate.
     */
    public static void logNormalJson(String eventName, String eventValue, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        try {
            JSONObject object = new JSONObject(eventValue);
            logNormal(eventName, object, immediate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared end point for the JSON paths, logJsonNormal, logNormalJson and sendAdEvent, which
     * wraps the name and object in a JsonEvent.
     */
    public static void logNormal(String eventName, JSONObject eventValue, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        dispatchEventFlagged(StringDecoder.decode(new byte[]{}, ""), new JsonEvent(eventName, eventValue), immediate);
    }

    /**
     * Unlike the JSON paths, this one checks the name and value with EventFilter.acceptsValue
     * before dispatching a ValidatedEvent.
     */
    public static void logNormalIfValid(String eventName, String eventValue, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // A null or empty name is dropped silently, with only the verbose log above; a name the
        // filter rejects is logged with its name.
        if (TextUtils.isEmpty(eventName)) {
        } else if (!EventFilter.getInstance().acceptsValue(eventName, eventValue)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        } else {
            dispatchEventFlagged(StringDecoder.decode(new byte[]{}, ""), new ValidatedEvent(eventName, eventValue), immediate);
        }
    }

    /**
     * Maps straight onto delegate.setInForeground, so passing false marks the reporter as in the
     * background.
     */
    public static void setEnabled(boolean enabled) {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + enabled);
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            delegate.setInForeground(enabled);
        }
    }

    /**
     * Both strings must be non-empty; the work is posted to the handler from AppContext, so it
     * runs later on that handler's thread, not inside this call.
     */
    public static void onLoginSuccess(String eventName, String eventValue) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(eventValue)) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AppContext.getHandler().post(new LoginRunnable(eventName, eventValue));
        }
    }

    /**
     * userId must be positive, so 0 or -1 is rejected with an error log, and platform and
     * clientSecret must both be non-empty before the login runnable is posted.
     */
    public static void onLoginSuccess(long userId, String platform, String clientSecret) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else if (userId > 0 && !TextUtils.isEmpty(platform) && !TextUtils.isEmpty(clientSecret)) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AppContext.getHandler().post(new LoginWithIdRunnable(userId, platform, clientSecret));
        } else {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public static void logUserStatus(String eventName, String eventValue) {
        logUserStatusFull(eventName, eventValue, false);
    }

    /**
     * A null or empty name is dropped. Otherwise a StatusEvent is dispatched, and only names
     * ending in a fixed suffix are also sent to AdjustTracker.
     */
    public static void logUserStatusFull(String eventName, String msg, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
        } else {
            dispatchEventFlagged(StringDecoder.decode(new byte[]{}, ""), new StatusEvent(eventName, msg), immediate);
            if (eventName.endsWith(StringDecoder.decode(new byte[]{}, ""))) {
                trackEvent(eventName);
            }
        }
    }

    public static void logUserEvent(String eventName, int eventValue) {
        logUserEventFull(eventName, eventValue, false);
    }

    /**
     * Unlike logUserStatusFull, every non-empty name here goes both to the delegate as a UserEvent
     * and to AdjustTracker.
     */
    public static void logUserEventFull(String eventName, int eventValue, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
        } else {
            dispatchEventFlagged(StringDecoder.decode(new byte[]{}, ""), new UserEvent(eventName, eventValue), immediate);
            trackEvent(eventName);
        }
    }

    /**
     * Invite events are always dispatched as immediate; there is no overload that takes the flag.
     */
    public static void logUserInvite(String eventName, String msg) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
        } else {
            dispatchEventFlagged(StringDecoder.decode(new byte[]{}, ""), new InviteEvent(eventName, msg), true);
        }
    }

    /**
     * Exceptions from AdjustTracker are printed and swallowed, so a tracker failure never stops
     * the delegate report made just before it.
     */
    private static void trackEvent(String eventName) {
        try {
            AdjustTracker.trackEvent(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Private and null-tolerant without an error log, unlike onPause, which logs an error when no
     * delegate is set.
     */
    private static void onResume() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (delegate != null) {
            delegate.onResume();
        }
    }

    static void onPause() {
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            delegate.onPause();
        }
    }

    /**
     * Ends in delegate.onStop and does nothing before init has set a delegate.
     */
    public static void flush() {
        if (delegate == null) {
            return;
        }
        delegate.onStop();
    }

    private static void dispatchEvent(String eventType, RawEvent msg) {
        dispatchEventFlagged(eventType, msg, true);
    }

    /**
     * Every report in this class ends here. The null check repeats the callers' checks because
     * sendAdEvent and the init events reach it through paths of their own.
     */
    private static void dispatchEventFlagged(String eventType, RawEvent msg, boolean immediate) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
        } else {
            delegate.handleReport(eventType, msg, immediate);
        }
    }

    /**
     * Uses the channel from ReportConfig, or a fixed default when none is stored (null or empty),
     * then runs the full init.
     */
    public static void init(Application app) {
        String channel = ReportConfig.getChannel();
        init(app, TextUtils.isEmpty(channel) ? StringDecoder.decode(new byte[]{}, "") : channel);
    }

    /**
     * Writes to Prefs with the context from AppContext, so AppContext.init must have run first.
     */
    public static void storeUserId(String userId) {
        Prefs.putString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), userId);
    }

    public static String getUid() {
        return UserStore.getUid();
    }

    /**
     * Reads Prefs with a default of an empty string when no value is stored under the key.
     */
    public static String getStoredValue() {
        return Prefs.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Picks the delegate type in init: true selects EventReporter, false selects
     * LegacySdkDelegate.
     */
    public static boolean isNewImpl() {
        return ReportConfig.isDefaultChannel();
    }

    public static void logMessage(String eventName, String eventValue) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        if (TextUtils.isEmpty(eventName)) {
        } else {
            dispatchEventFlagged(StringDecoder.decode(new byte[]{}, ""), new LoginEvent(eventName, eventValue), true);
        }
    }

    public static void init(Application application, String channel) {
        // Runs on every call, but the rest of setup runs only while delegate is null, so later
        // calls only refresh AppContext.
        AppContext.init(application);
        if (delegate == null) {
            // The channel is stored before isNewImpl is read below, so the choice of delegate is
            // made after this channel is set.
            ReportConfig.setChannel(channel);
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + channel);
            // Records the current time in milliseconds under a fixed Prefs key each time setup
            // runs.
            Prefs.putLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), System.currentTimeMillis());
            // A failure to start SessionTimer is ignored, so setup goes on without the session
            // listener.
            try {
                new SessionTimer().start(application, new AnalyticsListener());
            } catch (Exception e) {
            }
            try {
                // If the chosen constructor throws, the error is swallowed and delegate stays
                // null, so the startup events below are dropped with error logs.
                if (isNewImpl()) {
                    delegate = new EventReporter();
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + channel);
                } else {
                    delegate = new LegacySdkDelegate();
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + channel);
                }
            } catch (Exception e2) {
            }
            try {
                // Startup parameters from DefaultParams skip EventFilter (validate false) and are
                // queued, not sent at once.
                logMapEvent(StringDecoder.decode(new byte[]{}, ""), new DefaultParams(), false, false);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // A second startup event with a null map, sent immediately and also without
            // validation.
            logMapEvent(StringDecoder.decode(new byte[]{}, ""), null, true, false);
            try {
                // Reports a fixed event to CrashReporter after the delegate is set; a failure
                // there is printed and does not undo the setup above.
                analytics2.CrashReporter.onEvent(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""));
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * validate false skips EventFilter entirely; the init path uses that for its own startup
     * events, while sendEvent always passes true.
     */
    public static void logMapEvent(String eventName, Map<String, Object> value, boolean immediate, boolean validate) {
        if (delegate == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        // A null or empty name is dropped with no further log, before the filter is consulted.
        if (TextUtils.isEmpty(eventName)) {
        } else if (!validate || EventFilter.getInstance().acceptsParams(eventName, value)) {
            dispatchEventFlagged(StringDecoder.decode(new byte[]{}, ""), new MapEvent(eventName, value), immediate);
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        }
    }
}
