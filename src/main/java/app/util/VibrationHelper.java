package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

// Vibrates on the game's request: a time in milliseconds at an amplitude (1 to 255, or -1 for the default)
public class VibrationHelper {

	public static void vibrate(Activity activity, long milliseconds, int amplitude) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			vibrator(activity).vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
		} else {
			vibrator(activity).vibrate(milliseconds);
		}
	}

	public static void cancel(Activity activity) {
		vibrator(activity).cancel();
	}

	private static Vibrator vibrator(Activity activity) {
		return (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
	}
}
