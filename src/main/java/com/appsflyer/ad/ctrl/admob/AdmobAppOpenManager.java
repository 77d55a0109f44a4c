/*
 * Holds one process-wide AdmobAppOpenAd built from configuration, in a singleton created lazily
 * without synchronization. initialize reads the ad unit id from the map and skips it when it is
 * missing, empty or equal to a second StringDecoder string. Otherwise it recycles any existing
 * controller before creating the new one, so only the newest reacts to lifecycle events.
 */
package com.appsflyer.ad.ctrl.admob;

import android.app.Application;
import android.text.TextUtils;

import java.util.Map;

import codec.StringDecoder;

public class AdmobAppOpenManager {
    private static AdmobAppOpenManager instance = null;
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private AdmobAppOpenAd currentAd = null;

    private AdmobAppOpenManager() {

    }

    public static AdmobAppOpenManager getInstance() {
        if (instance == null) {
            instance = new AdmobAppOpenManager();
        }
        return instance;
    }

    public void initialize(Application application, Map<String, String> configMap) {
        if (configMap != null) {
            String adUnitId = configMap.get(StringDecoder.decode(new byte[]{}, ""));
            if (!TextUtils.isEmpty(adUnitId) && !TextUtils.equals(adUnitId, StringDecoder.decode(new byte[]{}, ""))) {
                if (currentAd != null) {
                    currentAd.recycle();
                }
                currentAd = new AdmobAppOpenAd(application, adUnitId);
            }
        }
    }
}
