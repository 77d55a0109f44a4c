/*
 * Callbacks for an interstitial's lifecycle: shown, error, click and close.
 */
package ads2;

public interface InterstitialAdListener {

    void onAdShown();

    void onAdError(AdError message);

    void onClick();

    void onClose();

}
