// Stands in for the com.rad ad SDK's BannerAd: render makes the banner's view and reports it
// loaded, then displayed.
package banner;

import android.app.Activity;
import android.view.View;

import ads.AdInfo;

public final class BannerAd {

    private final Activity activity;
    private final AdInfo info;
    private BannerEventListener listener;

    public BannerAd(Activity activity, AdInfo info) {
        this.activity = activity;
        this.info = info;
    }

    public void setRXBannerListener(BannerEventListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener != null) {
            listener.onAdViewLoaded(new View(activity));
            listener.onAdDisplayed(info);
        }
    }
}
