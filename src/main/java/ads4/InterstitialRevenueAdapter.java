package ads4;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import codec.StringDecoder;

/**
 * Forwards interstitial revenue callbacks to the owner's revenueListener when one is set, then
 * reports each paid impression through AdTracker.logAdEvent.
 */
class InterstitialRevenueAdapter implements MaxAdRevenueListener {
    final InterstitialAd owner;

    InterstitialRevenueAdapter(InterstitialAd interstitialAd) {
        this.owner = interstitialAd;
    }

    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        if (this.owner.revenueListener != null) {
            this.owner.revenueListener.onAdRevenuePaid(maxAd);
        }
        // This runs even with no listener, so every paid interstitial impression is reported.
        AdTracker.logAdEvent(
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                maxAd);
    }
}
