// Stand-in for the Smaato SDK's BannerView: the banner's view, with the loader that reports its problems.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    BannerViewLoader bannerViewLoader = new BannerViewLoader();

    public BannerView(Context context) {
        super(context);
    }
}
