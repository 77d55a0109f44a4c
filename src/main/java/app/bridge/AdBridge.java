package app.bridge;

import android.app.Activity;
import android.os.Build;

import com.appsflyer.ad.newbyear.icon.AdManager;

public class AdBridge {
    private static final AdBridge instance = new AdBridge();

    private AdBridge() {
    }

    public static AdBridge getInstance() {
        return instance;
    }

    public void showBanner(Activity activity, String adId, int top, int left, int width, int height) {
        AdManager.getInstance().show(activity, adId, top, left, width, height);
    }

    public void setListener(ResultListener listener) {
        AdManager.getInstance().setListener(listener);
    }

    public void setUserAgent(String config) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        AdManager.getInstance().parseConfig(config);
    }

    public void setTag(String tag) {
        AdManager.getInstance().loadAd(tag);
    }

    public void setKey(String key) {
        AdManager.getInstance().closeAd(key);
    }

    public void setRegion(String region) {
        AdManager.getInstance().showAd(region);
    }
}
