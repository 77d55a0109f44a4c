/*
 * Wraps the Adjust SDK for the app's analytics layer. init prepares AppContext and Analytics and
 * configures Adjust when an app token is given. It then logs the attribution network, an
 * attribution snapshot and two fixed event maps through Analytics. The track methods send an
 * Adjust event only for names present in the event-token map kept in AppContext and set through
 * setEventTokenMap. onPause and onResume forward activity lifecycle calls to Adjust.
 */
package analytics2;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import analytics.Analytics;
import app.track.AppContext;
import app.track.PrefStore;
import codec.StringDecoder;

public class AdjustTracker {

    /**
     * Tag used by every Log call in this class; it is assigned once at class load even though it
     * is not final.
     */
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Returns the ad id stored in PrefStore, or an empty string when nothing has been stored under
     * that key.
     */
    public static String getCachedAdid() {
        return PrefStore.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Returns the stored attribution network, or an empty string; init checks this value before
     * asking Adjust.
     */
    public static String getCachedNetwork() {
        return PrefStore.getString(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * A revenue of -1 makes sendEvent skip revenue, and the null order id means none is set.
     */
    public static boolean trackEvent(final String eventName) {
        return trackMappedEvent(eventName, -1, null, null);
    }

    /**
     * Same as trackEvent, but an unmapped name is logged at info level instead of debug.
     */
    public static boolean trackEventInfo(final String eventName) {
        return trackMappedEventInfo(eventName, -1, null, null);
    }

    /**
     * Revenue is attached only when it is at least 0 and the currency is non-empty: (2.5, "")
     * sends no revenue, while (0.0, "USD") attaches zero revenue. The method returns true once the
     * event is handed to Adjust.
     */
    private static boolean sendEvent(String eventName, String token, double revenue, String currency, String orderId) {
        AdjustEvent event = new AdjustEvent(token);
        if (revenue >= 0 && !TextUtils.isEmpty(currency)) {
            event.setRevenue(revenue, currency);
        }
        if (!TextUtils.isEmpty(orderId)) {
            event.setOrderId(orderId);
        }
        Adjust.trackEvent(event);
        // The details are logged only when PrefStore's debug flag is on.
        if (PrefStore.isDebug(AppContext.getContext())) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName + StringDecoder.decode(new byte[]{}, "") + token + StringDecoder.decode(new byte[]{}, "") + revenue + StringDecoder.decode(new byte[]{}, "") + currency + StringDecoder.decode(new byte[]{}, "") + orderId);
        }
        return true;
    }

    /**
     * An unmapped name is logged and returns false, and nothing is sent; a name mapped to a null
     * token still passes the containsKey check.
     */
    public static boolean trackMappedEvent(String eventName, double revenue, String currency, String orderId) {
        if (AppContext.getEventTokenMap().containsKey(eventName)) {
            return sendEvent(eventName, AppContext.getEventTokenMap().get(eventName), revenue, currency, orderId);
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        }
        return false;
    }

    /**
     * AppContext.init must run first because the later PrefStore reads go through
     * AppContext.getContext. With a null appToken, Adjust is not configured, but the attribution
     * and event logging below still run.
     */
    public static void init(Application application, String appToken) {
        // The start time is taken before any setup and handed to the attribution listener.
        final long startTime = System.currentTimeMillis();

        AppContext.init(application);
        Analytics.init(application);

        if (appToken != null) {
            boolean isDebug = PrefStore.isDebug(application);

            // The debug flag selects the Adjust environment and also turns on verbose SDK logging.
            String environment = isDebug ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "");
            AdjustConfig config = new AdjustConfig(application, appToken, environment);

            if (isDebug) {
                config.setLogLevel(LogLevel.VERBOSE);
            }

            config.setOnAttributionChangedListener(new AttributionListener(startTime));

            Adjust.onCreate(config);
        }

        Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));

        // A cached network wins; only when none is cached is Adjust's current attribution queried.
        // A null attribution leaves the network empty, so nothing is logged.
        String cachedNetwork = getCachedNetwork();
        if (!TextUtils.isEmpty(cachedNetwork)) {
            Analytics.logUserStatusFull(StringDecoder.decode(new byte[]{}, ""), cachedNetwork, true);
        } else {
            try {
                AdjustAttribution attribution = Adjust.getAttribution();
                String network = "";
                if (attribution != null) {
                    network = attribution.network;
                }
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + network);

                // The network is lowercased before the comparison, so that one excluded value is
                // skipped whatever its case.
                if (!TextUtils.isEmpty(network) && !TextUtils.equals(network.toLowerCase(), StringDecoder.decode(new byte[]{}, ""))) {
                    Analytics.logUserStatusFull(StringDecoder.decode(new byte[]{}, ""), network, true);
                }
            } catch (Exception attrExc) {
                // A failure here is printed and swallowed so that init goes on.
                attrExc.printStackTrace();
            }
        }

        try {
            AdjustAttribution attribution = Adjust.getAttribution();
            // A stored time of 0, the default when the key is absent, suppresses the snapshot
            // below.
            long storedTime = PrefStore.getLong(AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), 0);
            // The snapshot is logged only when Adjust has an attribution with a non-empty network
            // and a positive stored time. The result wraps that time and an object holding every
            // attribution field.
            if (attribution != null && !TextUtils.isEmpty(attribution.network) && storedTime > 0) {
                JSONObject result = new JSONObject();
                JSONObject logContent = new JSONObject();
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.trackerToken);
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.trackerName);
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.network);
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.campaign);
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.adgroup);
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.creative);
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.clickLabel);
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.adid);
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.costType);
                PrefStore.putJsonObject(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.costAmount);
                PrefStore.putJsonString(logContent, StringDecoder.decode(new byte[]{}, ""), attribution.costCurrency);

                PrefStore.putJsonLong(result, StringDecoder.decode(new byte[]{}, ""), storedTime);
                PrefStore.putJsonObject(result, StringDecoder.decode(new byte[]{}, ""), logContent);

                Analytics.logNormal(StringDecoder.decode(new byte[]{}, ""), result, true);
            }
        } catch (Exception jsonerr) {
            jsonerr.printStackTrace();
        }

        // These two events are logged on every init call, whether or not Adjust was configured.
        Analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), new EventMap());

        Analytics.logEvent(StringDecoder.decode(new byte[]{}, ""), new SdkInfoMap());
    }

    public static void onPause() {
        Adjust.onPause();
    }

    public static void onResume() {
        Adjust.onResume();
    }

    /**
     * Replaces any listener held in the static field below.
     */
    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    /**
     * A null map is replaced with an empty one, so every later lookup misses and each track call
     * returns false.
     */
    public static void setEventTokenMap(Map<String, String> eventTokenMap) {
        if (eventTokenMap == null) {
            eventTokenMap = new HashMap<>();
        }
        AppContext.setEventTokenMap(eventTokenMap);
    }

    /**
     * Overload with no order id.
     */
    public static boolean trackMappedEvent(String eventName, double revenue, String currency) {
        return trackMappedEvent(eventName, revenue, currency, null);
    }

    /**
     * Mirrors trackMappedEvent; the only difference is that a miss is logged at info level.
     */
    public static boolean trackMappedEventInfo(String eventName, double revenue, String currency, String orderId) {
        if (AppContext.getEventTokenMap().containsKey(eventName)) {
            return sendEvent(eventName, AppContext.getEventTokenMap().get(eventName), revenue, currency, orderId);
        } else {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        }
        return false;
    }

    public static boolean trackMappedEventInfo(String eventName, double revenue, String currency) {
        return trackMappedEventInfo(eventName, revenue, currency, null);
    }

    /**
     * Null until setOnAttributionChangedListener is called.
     */
    static OnAttributionChangedListener onAttributionChangedListener = null;
}
