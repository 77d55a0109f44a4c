// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): the
// events of an interstitial unit.
package adapi;

public interface InterstitialListener {

    void onInterstitialShow(InterstitialAd ad);

    void onInterstitialClicked(InterstitialAd ad);

    void onInterstitialClosed(InterstitialAd ad);

    default void onInterstitialFailed(InterstitialAd ad) {
    }
}
