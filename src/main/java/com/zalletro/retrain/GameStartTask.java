/*
 * When run, passes the channel string given at construction to SdkBridge's session-time tracking,
 * trackSessionTime.
 */
package com.zalletro.retrain;

import ads5.SdkBridge;

class GameStartTask implements Runnable {
    final UnityPlayerActivity activity;
    final String channel;

    GameStartTask(UnityPlayerActivity activity, String channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void run() {
        SdkBridge.getInstance().trackSessionTime(channel);
    }
}
