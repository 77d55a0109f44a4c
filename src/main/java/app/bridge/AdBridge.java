/*
 * Forwards icon and interactive ad calls to the AdManager singleton and keeps no state of its own
 * beyond its single, eagerly created instance. Config parsing is the one call that is filtered: it
 * is skipped on devices below API level 21.
 */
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

    public void showIcon(Activity activity, String adId, int x, int y, int width, int height) {
        AdManager.getInstance().show(activity, adId, x, y, width, height);
    }

    public void setListener(IconAdListener listener) {
        AdManager.getInstance().setListener(listener);
    }

    public void parseConfig(String config) {
        // Below Lollipop the config string is silently dropped, so AdManager never receives it on
        // those devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        AdManager.getInstance().parseConfig(config);
    }

    public void hideInteractive(String adId) {
        AdManager.getInstance().hideInteractive(adId);
    }

    public void openInteractive(String adId) {
        AdManager.getInstance().openInteractive(adId);
    }

    public void hideIcon(String adId) {
        AdManager.getInstance().hideIcon(adId);
    }
}
