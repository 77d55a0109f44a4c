package adunits;

import android.content.Context;

public class AltRewardedAd extends MediaRewardedAd {

    public AltRewardedAd(Context context, String pid) {
        super("alt");
    }
}
