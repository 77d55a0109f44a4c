/*
 * Handles broadcasts from notification actions. onReceive reads an action code and a message
 * string from the intent extras. For a click, it logs an analytics event on the current activity,
 * if there is one, and opens the app's main activity with the message attached; a dismiss is only
 * logged. The extra keys are decoded into static fields when the class loads.
 */
package com.zalletro.retrain.sdk.upush;

import app.util.EventTimer;
import app.util.Logger;
import codec.ByteDecoder;
import app.AppBootstrap;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 通知点击后，此处是跳转启动首页
 */
public class SlideyFbNotificationBroadcast extends BroadcastReceiver {

    public static String actionExtraKey = "";
    public static String messageExtraKey = "";

    static {
        actionExtraKey = ByteDecoder.decode(new byte[]{}, "");
        messageExtraKey = ByteDecoder.decode(new byte[]{}, "");
    }

    private void launchMainActivity(Context context, String msg) {
        Class<?> cls = AppBootstrap.mainActivityClass;
        // Nothing is launched when no main activity class has been registered in AppBootstrap.
        if (cls != null) {
            Intent i = new Intent(context, cls);
            if (!TextUtils.isEmpty(msg)) {
                i.putExtra(ByteDecoder.decode(new byte[]{}, ""), msg);
            }
            // NEW_TASK is required to start an activity from a receiver's non-activity context,
            // and CLEAR_TOP brings an existing instance forward by removing the activities above
            // it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(i);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = ByteDecoder.decode(new byte[]{}, "");
        if (intent.hasExtra(messageExtraKey)) {
            message = intent.getStringExtra(messageExtraKey);
        }
        // Without the action extra the action stays ACTION_NONE, which matches no case, so the
        // broadcast does nothing beyond reading its extras.
        int action = ACTION_NONE;
        if (intent.hasExtra(actionExtraKey)) {
            action = intent.getIntExtra(actionExtraKey, ACTION_NONE);
        }
        switch (action) {
            case ACTION_CLICK:
                Activity a = AppBootstrap.currentActivity;
                if (a != null) {
                    EventTimer.onEvent(a, ByteDecoder.decode(new byte[]{}, ""), message);
                }
                Logger.d(ByteDecoder.decode(new byte[]{}, ""));
                launchMainActivity(context, message);
                break;
            case ACTION_DISMISS:
                Logger.d(ByteDecoder.decode(new byte[]{}, ""));
                break;
        }
    }

    public static final int ACTION_NONE = -1;
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
}
