package app;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import callback.ReferrerCallback;

import com.google.gson.Gson;

// Start-up state shared by the app: one Gson, the main activity (set by init), the referrer callback
public class AppBootstrap {
    public static final Gson GSON = new Gson();
    public static Activity activity;
    public static Activity currentActivity;
    public static Class<?> mainActivityClass;
    public static ReferrerCallback referrerCallback;

    public static void init(Activity main) {
        activity = main;
        currentActivity = main;
        mainActivityClass = main.getClass();
    }

    // The callback hears of networks coming and going while the app runs
    public static void register(ConnectivityManager.NetworkCallback callback) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
    }
}
