// Stand-in for the Smaato SDK's BannerViewLoader: logs a banner too small for its content (tag "SmaatoBanner").
package com.smaato.sdk.banner.widget;

import android.util.Log;

class BannerViewLoader {

    void reportWrongContentSize(int contentWidth, int contentHeight, int bannerWidth, int bannerHeight) {
        Log.w("SmaatoBanner", "content " + contentWidth + "x" + contentHeight
                + " does not fit banner " + bannerWidth + "x" + bannerHeight);
    }
}
