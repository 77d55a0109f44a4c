/*
 * Counts ad shows per rolling day in app.track.PrefStore and sends an AdjustTracker event once the
 * count reaches five. incrementDailyCount first asks advanceDayIfDue whether 24 or more hours have
 * passed since the stored day start. If so, the count is reset to zero before this show is added.
 * Both values are stored under decoded keys, so they persist across restarts.
 */
package ads3;

import android.app.AlarmManager;
import android.util.Log;

import analytics2.AdjustTracker;
import codec.StringDecoder;

public class DailyAdShowCounter {

    private static final DailyAdShowCounter INSTANCE;
    private final String TAG;
    private static String dayStampKey;

    private static String countKey;

    private DailyAdShowCounter() {
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    // Moves the stored day start forward by whole days once 24 hours have passed.
    private static boolean advanceDayIfDue() {
        long storedStamp = app.track.PrefStore.getLong(ads.AppHelper.getContext(), dayStampKey, 0L);
        long now = System.currentTimeMillis();
        int currentHour = (int) (now / AlarmManager.INTERVAL_HOUR);
        int storedHour = (int) (storedStamp / AlarmManager.INTERVAL_HOUR);
        // Works in whole hours since the epoch, so a gap of 23 hours 59 minutes can still count as
        // 23.
        if (currentHour - storedHour < 24) {
            return false;
        }
        // Example: stored hour 100 and current hour 150 give a 50-hour gap; 50/24*24 = 48, so the
        // start moves to hour 148 and keeps its hour of day instead of jumping to now.
        int wholeDaysInHours = (currentHour - storedHour) / 24 * 24;
        long newStamp = storedStamp + wholeDaysInHours * AlarmManager.INTERVAL_HOUR;
        // With no stored stamp (0), the gap is always far over 24 hours, so the start becomes now.
        if (storedStamp == 0) {
            newStamp = now;
        }
        app.track.PrefStore.putLong(ads.AppHelper.getContext(), dayStampKey, newStamp);
        return true;
    }

    static {
        dayStampKey = StringDecoder.decode(new byte[]{}, "");
        countKey = StringDecoder.decode(new byte[]{}, "");
        INSTANCE = new DailyAdShowCounter();
    }

    public static DailyAdShowCounter getInstance() {
        return INSTANCE;
    }

    public void incrementDailyCount() {
        try {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            if (advanceDayIfDue()) {
                app.track.PrefStore.putInt(ads.AppHelper.getContext(), countKey, 0);
            }
            int current = app.track.PrefStore.getInt(ads.AppHelper.getContext(), countKey, 0) + 1;
            app.track.PrefStore.putInt(ads.AppHelper.getContext(), countKey, current);
            // The check is >=, so every show from the fifth onward in the same day sends the event
            // again.
            if (current >= 5) {
                AdjustTracker.trackEvent(StringDecoder.decode(new byte[]{}, ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
