// Stands in for the com.rad ad SDK's RewardedEventListener: a full-screen ad's events and the reward.
package rewarded;

import ads.AdInfo;
import interstitial.InterstitialEventListener;

public interface RewardedEventListener extends InterstitialEventListener {

    void onUserRewarded(AdInfo adInfo);
}
