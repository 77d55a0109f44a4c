// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): its
// rewarded unit.
package adapi;

public interface RewardedAd extends Ad {

    void setListener(RewardedVideoListener listener);
}
