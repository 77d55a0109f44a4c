// Stands in for the com.rad ad SDK's entry object: init reports success on the main looper, and one
// AdLoader serves every request.
package com.rad;

import android.os.Handler;
import android.os.Looper;

import ads.AdLoader;

public final class AdSdk {

    public static final AdSdk INSTANCE = new AdSdk();

    private final AdLoader adLoader = new AdLoader();

    private AdSdk() {
    }

    public void init(String appId, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public interface InitListener {
        void onInitSuccess();

        void onInitFailure(AdError error);
    }
}
