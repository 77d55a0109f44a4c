/*
 * When run, logs a decoded message under the activity's tag and shows the offer wall's IronSource
 * view; if mOfferWall is null, nothing happens.
 */
package com.zalletro.retrain;

import codec.ByteDecoder;

import android.util.Log;

class OpenIronSourceTask implements Runnable {
    final UnityPlayerActivity activity;

    OpenIronSourceTask(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mOfferWall != null) {
            Log.d(activity.TAG, ByteDecoder.decode(new byte[]{}, ""));
            activity.mOfferWall.showIronSource();
        }
    }
}
