package adapi;

public interface InterstitialListener {

    void onInterstitialShow(InterstitialAd ad);

    void onInterstitialClicked(InterstitialAd ad);

    void onInterstitialClosed(InterstitialAd ad);

    default void onInterstitialFailed(InterstitialAd ad) {
    }
}
