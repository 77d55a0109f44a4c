/*
 * Tracks cumulative ad revenue within a rolling 24-hour period and reports it to Firebase
 * Analytics. A configuration passed to onUpdateLtv24HJson supplies five revenue thresholds, and
 * until one is accepted onRevenueJson ignores all revenue. Each positive revenue value goes
 * through processRevenue. That method first resets the stored total and pending sum when a new day
 * has begun, then adds the revenue to a running total, which fires one event per threshold
 * crossed, and to a pending sum, which is reported once it reaches 0.01. init() must run before
 * events can be sent; without it, totals still accumulate but nothing is logged.
 */
package analytics3;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.independent.AppContextHolder;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics2.SdkConfig;

import org.json.JSONObject;

import app.helper.AppHelper;

import codec.StringDecoder;

public class LtvTracker {
    private final String TAG;

    private FirebaseAnalytics analytics;
    private boolean debug;
    /**
     * Five revenue levels filled by parseThresholds; they keep their previous values whenever a
     * configuration fails to parse.
     */
    private double[] thresholds;
    /**
     * Last accepted configuration; onRevenueJson treats an empty value here as not yet configured
     * and drops revenue.
     */
    private String ltvJson;

    /**
     * Storage keys for the day start time, the running daily total and the pending sum below 0.01,
     * read and written through AppHelper by several methods.
     */
    private static String dayStartKey;
    private static String totalKey;
    private static String pendingKey;
    private static LtvTracker instance;

    static {
        dayStartKey = StringDecoder.decode(new byte[]{}, "");
        totalKey = StringDecoder.decode(new byte[]{}, "");
        pendingKey = StringDecoder.decode(new byte[]{}, "");
    }

    private LtvTracker() {
        TAG = StringDecoder.decode(new byte[]{}, "");
        analytics = null;
        ltvJson = "";
        debug  = false;
        thresholds  = new double[5];
    }

    /**
     * Sends the pending-sum event with the given amount, and does nothing before init() has set
     * analytics.
     */
    private void logValue(double value) {
        if (analytics == null) {
            return;
        }
        Bundle param = new Bundle();
        param.putDouble(StringDecoder.decode(new byte[]{}, ""), value);
        param.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        analytics.logEvent(
                buildEventName(StringDecoder.decode(new byte[]{}, "")),
                param
        );

        if (debug) {
            Log.v(
                    TAG,
                    StringDecoder.decode(new byte[]{}, "")
            );
        }
    }

    private void accumulatePending(double revenue) {
        // The pending sum is kept as a float, so the sum is narrowed back to float before it is
        // compared and stored.
        double stored = AppHelper.getFloat(AppContextHolder.getContext(), pendingKey, 0f);
        float value = (float) (stored + revenue);
        if (debug) {
            Log.v(
                    TAG,
                    StringDecoder.decode(new byte[]{}, "") +
                            value
            );
        }

        // Small amounts are held until they reach 0.01: a stored 0.004 plus 0.003 gives 0.007,
        // which is saved, and a later 0.005 makes 0.012, which is logged while the stored sum is
        // reset to zero.
        if (value >= 0.01f) {
            logValue(value);
            AppHelper.putFloat(AppContextHolder.getContext(), pendingKey, 0f);
        } else {
            AppHelper.putFloat(AppContextHolder.getContext(), pendingKey, value);
        }
    }

    /**
     * Creates the shared tracker lazily on the first call and returns the same one afterwards.
     */
    public static LtvTracker getInstance() {
        if (instance == null) {
            instance = new LtvTracker();
        }
        return instance;
    }

    private boolean isEnabled() {
        return SdkConfig.isEnabled();
    }

    // Once 24 hours have passed, moves the stored day start forward by whole days
    private static boolean advanceDayIfNeeded() {
        long dayStart = AppHelper.getLong(AppContextHolder.getContext(), dayStartKey, 0L);
        long now = System.currentTimeMillis();
        // Elapsed time is compared in whole hours since the epoch; a stored start of 0, meaning
        // never set, always yields far more than 24.
        int hoursPassed = (int) (now / 3600000L) - (int) (dayStart / 3600000L);

        if (hoursPassed < 24) {
            return false;
        }

        // Moving forward by whole days keeps the boundary at the same clock time: with a start 50
        // hours ago, 50 / 24 = 2, so the start moves exactly 48 hours. The first call starts the
        // period at now instead.
        if (dayStart != 0) {
            dayStart += hoursPassed / 24 * 24 * 60 * 60 * 1000L;
        } else {
            dayStart = now;
        }

        AppHelper.putLong(AppContextHolder.getContext(), dayStartKey, dayStart);

        return true;
    }

    /**
     * If any of the five numbers is missing or not numeric, getDouble throws before any
     * assignment, so the array keeps its earlier values.
     */
    private void parseThresholds(String ltvJson) {
        if (!isEnabled()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(ltvJson);

            double value5 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double value4 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double value3 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double value2 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));
            double value1 = json.getDouble(StringDecoder.decode(new byte[]{}, ""));

            // The last number read goes into index 0 and the first into index 4, so the array
            // order is the reverse of the read order.
            thresholds[0] = value1;
            thresholds[1] = value2;
            thresholds[2] = value3;
            thresholds[3] = value4;
            thresholds[4] = value5;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Event names are the SDK name from SdkConfig, a fixed separator and the given suffix.
     */
    private String buildEventName(String eventName) {
        return SdkConfig.getSdkName() + StringDecoder.decode(new byte[]{}, "") + eventName;
    }

    /**
     * Fires an event for each threshold the total passed in this step, meaning old below it and
     * new at or above it. With thresholds 0.5, 1 and 2, a move from 0.8 to 1.2 fires only index 1,
     * while one large revenue can fire several.
     */
    private void logThresholds(double oldValue, double value) {
        if (analytics == null) {
            return;
        }

        for (int i = 0; i < thresholds.length; i++) {
            double threshold = thresholds[i];
            if (oldValue < threshold && value >= threshold) {
                Bundle param = new Bundle();
                param.putDouble(StringDecoder.decode(new byte[]{}, ""), threshold);
                param.putString(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                String eventName;
                // Each index has its own event name, and any index past 3 uses the default branch.
                switch (i) {
                    case 0:
                        eventName = StringDecoder.decode(new byte[]{}, "");
                        break;
                    case 1:
                        eventName = StringDecoder.decode(new byte[]{}, "");
                        break;
                    case 2:
                        eventName = StringDecoder.decode(new byte[]{}, "");
                        break;
                    case 3:
                        eventName = StringDecoder.decode(new byte[]{}, "");
                        break;
                    default:
                        eventName = StringDecoder.decode(new byte[]{}, "");
                }
                analytics.logEvent(
                        buildEventName(eventName),
                        param
                );

                if (debug) {
                    Log.v(
                            TAG,
                            StringDecoder.decode(new byte[]{}, "") +
                                    eventName
                    );
                }
            }
        }
    }

    private void accumulateTotal(double revenue) {
        // Reads the total as a float, adds the revenue and rounds to float, then stores the result
        // before comparing old and new against the thresholds.
        double oldValue = AppHelper.getFloat(AppContextHolder.getContext(), totalKey, 0f);
        double value = (float) (oldValue + revenue);

        AppHelper.putFloat(AppContextHolder.getContext(), totalKey, (float) value);
        logThresholds(oldValue, value);
    }

    private void processRevenue(double revenue) {
        if (!isEnabled()) {
            return;
        }
        if (debug) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + revenue);
        }
        // On a new day the total and the pending sum go back to zero before this revenue is added,
        // so the day counts from zero; a pending sum under 0.01 at that moment is discarded.
        if (advanceDayIfNeeded()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            AppHelper.putFloat(AppContextHolder.getContext(), totalKey, 0f);
            AppHelper.putFloat(AppContextHolder.getContext(), pendingKey, 0f);
        }
        accumulateTotal(revenue);
        accumulatePending(revenue);
    }

    /**
     * Entry point for each revenue report. It needs an accepted configuration first and ignores
     * zero or negative amounts; JSON without a numeric revenue field throws, and the exception is
     * only printed.
     */
    public void onRevenueJson(String json) {
        if (!isEnabled()) {
            return;
        }

        if (TextUtils.isEmpty(ltvJson)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            double revenue = jsonObject.getDouble(StringDecoder.decode(new byte[]{}, ""));

            if (revenue > 0) {
                processRevenue(revenue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Must be called before events can be sent; when the SDK is disabled it only logs a message
     * and leaves analytics null.
     */
    public void init() {

        if (!isEnabled()) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        analytics = FirebaseAnalytics.getInstance(AppContextHolder.getContext());
        // Verbose logging is turned on only when the host app is built debuggable.
        debug = (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void onUpdateLtv24HJson(String json) {
        if (!isEnabled()) {
            return;
        }
        if (debug) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + json);
        }
        // Empty input and one fixed string are both rejected, leaving the previous configuration
        // in place.
        if (TextUtils.isEmpty(json) || TextUtils.equals(json, StringDecoder.decode(new byte[]{}, ""))) {
            return;
        }

        // The configuration is kept even if parsing below fails, which lets onRevenueJson proceed
        // while the thresholds keep their earlier values.
        ltvJson = json;
        parseThresholds(json);
    }
}
