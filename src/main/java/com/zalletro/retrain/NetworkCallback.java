package com.zalletro.retrain;

import android.net.ConnectivityManager;
import android.net.Network;

// Tells the game of a network coming or going, as the network broadcast receiver does
class NetworkCallback extends ConnectivityManager.NetworkCallback {
    final UnityPlayerActivity activity;

    NetworkCallback(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        activity.networkChangedReceiver.onReceive(activity, null);
    }

    @Override
    public void onLost(Network network) {
        activity.networkChangedReceiver.onReceive(activity, null);
    }
}
