// Stands in for the com.rad ad SDK's InterstitialAd: show reports displayed then hidden; once
// released, a show reports a display failure.
package interstitial;

import ads.AdInfo;
import com.rad.AdError;

public class InterstitialAd {

    private final AdInfo info;
    private InterstitialEventListener listener;
    private boolean released;

    public InterstitialAd(AdInfo info) {
        this.info = info;
    }

    public void setListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener == null) {
            return;
        }
        if (released) {
            listener.onAdDisplayFailed(info, new AdError("ad released"));
            return;
        }
        listener.onAdDisplayed(info);
        onShown(info);
        listener.onAdHidden(info);
    }

    protected void onShown(AdInfo info) {
    }

    public void release() {
        released = true;
    }
}
