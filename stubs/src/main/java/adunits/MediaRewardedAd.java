// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): its
// rewarded unit: a show reports shown, rewarded, then closed.
package adunits;

import android.content.Context;

import adapi.RewardedAd;
import adapi.RewardedVideoListener;

public class MediaRewardedAd extends AdUnit implements RewardedAd {

    private RewardedVideoListener listener;

    public MediaRewardedAd(Context context, String pid) {
        this("media");
    }

    MediaRewardedAd(String network) {
        super(network);
    }

    @Override
    public void setListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    @Override
    void shown() {
        if (listener == null) return;
        listener.onAdShow(this);
        listener.onAdRewarded(this);
        listener.onAdClosed(this);
    }

    @Override
    void failed() {
        if (listener != null) listener.onRewardedVideoFailed(this);
    }
}
