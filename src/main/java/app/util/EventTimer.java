/*
 * Measures elapsed milliseconds per event id between markStart and stopTimer, keeping start times
 * in one static map. Every access synchronizes on that map. stopTimer only reports a duration when
 * a start exists for the same id. It reports through onEventValue, whose body is empty, as are the
 * onEvent overloads.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventTimer {

	private static final int NONE_TIME = 0;
	/**
	 * Keyed by event id. A second markStart for the same id overwrites the earlier start time.
	 */
	private static final Map<String, Long> startTimes = new HashMap<String, Long>();

	public static void markStart(Context context, String id) {
		synchronized (startTimes) {
			startTimes.put(id, System.currentTimeMillis());
		}
	}

	public static long getDuration(Context context, String id) {
		// 2147483 is Integer.MAX_VALUE milliseconds divided by 1000, so this cap effectively never
		// rejects a duration.
		return stopTimer(context, id, 2147483);
	}

	public static long stopTimer(Context context, String id, int maxSeconds) {
		try {
			synchronized (startTimes) {
				Long startTime = startTimes.get(id);
				if (startTime != null) {
					// For example, a start at 10000 ms and a stop at 13500 ms gives 3500. That is
					// reported because 3500 / 1000 = 3 is under maxSeconds.
					int duration = (int) (System.currentTimeMillis() - startTime);
					if ((duration > NONE_TIME) && ((duration / 1000) < maxSeconds)) {
						onEventValue(context, id, null, duration);
					}
					// The entry is removed whether or not the value was reported, so a second stop
					// for the same id returns 0.
					startTimes.remove(id);
					return duration;
				}
			}
		} catch (Exception e) {
		}
		return NONE_TIME;
	}

	public static void onEventValue(Context context, String event, Map<String, String> map, int value) {

	}

	public static void onEvent(Context context, String event, String label) {

	}

	public static void onEvent(Context context, String event) {

	}

	public static void onEvent(Context context, String event, Map<String, String> map) {

	}
}
