package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zalletro.retrain.App;

// The app's stored values (one preferences file) and a few device checks. An entry of another type
// under the same key reads as the default.
public class Prefs {

	private static final String FILE = "retrain";

	// Opens the file at start, so it is loaded before the game reads from it
	public static void init() {
		store(App.instance);
	}

	private static SharedPreferences store(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String def) {
		try {
			return store(context).getString(key, def);
		} catch (ClassCastException e) {
			return def;
		}
	}

	public static void putString(Context context, String key, String value) {
		store(context).edit().putString(key, value).apply();
	}

	public static int getInt(Context context, String key, int def) {
		try {
			return store(context).getInt(key, def);
		} catch (ClassCastException e) {
			return def;
		}
	}

	public static void putInt(Context context, String key, int value) {
		store(context).edit().putInt(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key, boolean def) {
		try {
			return store(context).getBoolean(key, def);
		} catch (ClassCastException e) {
			return def;
		}
	}

	public static void putBoolean(Context context, String key, boolean value) {
		store(context).edit().putBoolean(key, value).apply();
	}

	public static long read(Context context, String key, long def) {
		try {
			return store(context).getLong(key, def);
		} catch (ClassCastException e) {
			return def;
		}
	}

	public static void write(Context context, String key, long value) {
		store(context).edit().putLong(key, value).apply();
	}

	public static void write(Context context, String key, int value) {
		putInt(context, key, value);
	}

	// Type name of the connected network ("WIFI", "MOBILE", ...), "" when there is none
	public static String getNetworkTypeName(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info.getTypeName() : "";
	}

	public static boolean isEmulator() {
		return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
				|| Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
				|| Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
	}

	// A proxy is set for the app's HTTP connections
	public static boolean isProxy() {
		return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
	}

	// Printable ASCII only, trimmed; "" for null
	public static String sanitize(String value) {
		return value == null ? "" : value.replaceAll("[^\\x20-\\x7E]", "").trim();
	}
}
