// Stands in for the NetOpt SDK's NetOptCtrl: logs what it is given (init, configs, activity
// lifecycle); the state changes only when a test calls changeState, which tells the
// listener.
package com.appsflyer.netopt.netopt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

public final class NetOptCtrl {

    private static final String TAG = "NetOpt";
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();

    private NetOptListener listener;

    private NetOptCtrl() {
    }

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void setNetOptListener(NetOptListener listener) {
        this.listener = listener;
    }

    public void init(Context context) {
        Log.d(TAG, "init");
    }

    public void setNetOptConfig(String key, String json) {
        Log.d(TAG, "config " + key);
    }

    public void onActivityStarted(Activity activity) {
        Log.d(TAG, "started " + activity);
    }

    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "resumed " + activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "result " + requestCode + "/" + resultCode);
    }

    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "destroyed " + activity);
    }

    public void changeState(boolean enabled) {
        if (listener != null) listener.X(enabled);
    }
}
