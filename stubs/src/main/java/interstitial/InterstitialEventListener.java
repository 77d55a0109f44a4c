// Stands in for the com.rad ad SDK's InterstitialEventListener: what a full-screen ad reports.
package interstitial;

import ads.AdInfo;
import com.rad.AdError;

public interface InterstitialEventListener {

    void onAdDisplayFailed(AdInfo adInfo, AdError error);

    void onAdClicked(AdInfo adInfo);

    void onAdHidden(AdInfo adInfo);

    void onAdDisplayed(AdInfo adInfo);
}
