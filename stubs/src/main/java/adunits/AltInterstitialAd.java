// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): its
// interstitial unit of the other network: as MediaInterstitialAd.
package adunits;

import android.content.Context;

public class AltInterstitialAd extends MediaInterstitialAd {

    public AltInterstitialAd(Context context, String pid) {
        super("alt");
    }
}
