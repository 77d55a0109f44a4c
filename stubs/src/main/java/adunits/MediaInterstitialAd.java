// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): its
// interstitial unit: a show reports shown, then closed.
package adunits;

import android.content.Context;

import adapi.InterstitialAd;
import adapi.InterstitialListener;

public class MediaInterstitialAd extends AdUnit implements InterstitialAd {

    private InterstitialListener listener;

    public MediaInterstitialAd(Context context, String pid) {
        this("media");
    }

    MediaInterstitialAd(String network) {
        super(network);
    }

    @Override
    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    void shown() {
        if (listener == null) return;
        listener.onInterstitialShow(this);
        listener.onInterstitialClosed(this);
    }

    @Override
    void failed() {
        if (listener != null) listener.onInterstitialFailed(this);
    }
}
