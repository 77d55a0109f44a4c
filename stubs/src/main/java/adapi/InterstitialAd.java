// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): its
// interstitial unit.
package adapi;

public interface InterstitialAd extends Ad {

    void setListener(InterstitialListener listener);
}
