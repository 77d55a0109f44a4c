// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): its
// rewarded unit of the other network: as MediaRewardedAd.
package adunits;

import android.content.Context;

public class AltRewardedAd extends MediaRewardedAd {

    public AltRewardedAd(Context context, String pid) {
        super("alt");
    }
}
