// Stands in for the com.rad ad SDK's RewardedAd: shown like an interstitial, and it rewards the user
// between displayed and hidden.
package rewarded;

import ads.AdInfo;
import interstitial.InterstitialAd;

public final class RewardedAd extends InterstitialAd {

    private RewardedEventListener listener;

    public RewardedAd(AdInfo info) {
        super(info);
    }

    public void setListener(RewardedEventListener listener) {
        super.setListener(listener);
        this.listener = listener;
    }

    @Override
    protected void onShown(AdInfo info) {
        listener.onUserRewarded(info);
    }
}
