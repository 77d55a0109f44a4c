package com.zalletro.retrain;

import app.util.Prefs;

import codec.ByteDecoder;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

// Fetches the advertising id off the main thread and keeps it where CommonUtils reads the cached id;
// the flag is set also when the fetch fails (as it does without Play services)
class AdvertisingIdFetcher extends Thread {
    final App app;

    AdvertisingIdFetcher(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
            Prefs.putString(app, ByteDecoder.decode(new byte[]{}, ""), id);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            App.isfetchedIDFA = true;
        }
    }
}
