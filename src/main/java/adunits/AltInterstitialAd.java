package adunits;

import android.content.Context;

public class AltInterstitialAd extends MediaInterstitialAd {

    public AltInterstitialAd(Context context, String pid) {
        super("alt");
    }
}
