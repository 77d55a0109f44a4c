/*
 * Broadcast receiver that registers itself for one decoded action when it is constructed. On each
 * broadcast it checks network availability, logs the result, and forwards it as the string "true"
 * or "false" to a Unity game object method.
 */
package com.zalletro.retrain;

import app.util.AppUtils;
import app.util.Logger;

import codec.ByteDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.unity3d.player.UnityPlayer;

public class NetworkChangedReceiver extends BroadcastReceiver {
    public NetworkChangedReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ByteDecoder.decode(new byte[]{}, ""));
        // Because the receiver registers itself here, constructing one is enough to start
        // receiving broadcasts on the given context.
        context.registerReceiver(this, intentFilter);
    }




    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            boolean online = AppUtils.isNetworkAvailable(context);
            System.out.println(ByteDecoder.decode(new byte[]{}, "") + online);
            Logger.v(ByteDecoder.decode(new byte[]{}, "") + online);
            UnityPlayer.UnitySendMessage(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, ""), String.valueOf(online));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
