package app.bridge;

import android.app.Activity;
import android.os.Build;

import com.appsflyer.ad.newbyear.icon.p_2;

public class AdBridge {
    private static final AdBridge instance = new AdBridge();

    private AdBridge() {
    }

    public static AdBridge getInstance() {
        return instance;
    }

    public void showBanner(Activity activity, String adId, int top, int left, int width, int height) {
        p_2.uo().a(activity, adId, top, left, width, height);
    }

    public void setListener(ResultListener listener) {
        p_2.uo().b(listener);
    }

    public void setUserAgent(String config) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        p_2.uo().kc(config);
    }

    public void setTag(String tag) {
        p_2.uo().sc(tag);
    }

    public void setKey(String key) {
        p_2.uo().tc(key);
    }

    public void setRegion(String region) {
        p_2.uo().uc(region);
    }
}
