/*
 * Once the banner has been laid out and is about to draw, compares the BannerView's measured size
 * with the width and height requested in the ad content's layout params. If the content is larger
 * in either dimension, it asks the banner's loader, when there is one, to report the mismatch.
 * After the check it shows the content and lets the banner draw.
 */
package com.smaato.sdk.banner.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Objects;

/**
 * Run onPreDraw after BannerView and its contents are measured
 * to report, if the BannerView is too small for its contents
 */
class BannerSizeCheckListener implements ViewTreeObserver.OnPreDrawListener {

    final BannerView bannerView;
    final AdContentView contentView;

    BannerSizeCheckListener(BannerView bannerView, AdContentView contentView) {
        this.bannerView = bannerView;
        this.contentView = contentView;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first means the check runs on a single pre-draw pass, even though
        // returning true lets this frame draw.
        bannerView.getViewTreeObserver().removeOnPreDrawListener(this);
        final int bannerWidth = bannerView.getMeasuredWidth();
        final int bannerHeight = bannerView.getMeasuredHeight();
        final ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Layout param values, not measured sizes, are compared: content of 320x50 in a 300x250
        // banner is reported because 320 > 300, while MATCH_PARENT or WRAP_CONTENT are negative
        // and never exceed the banner size.
        final int contentWidth = layoutParams.width;
        final int contentHeight = layoutParams.height;
        if (contentWidth > bannerWidth || contentHeight > bannerHeight) {
            Objects.onNotNull(bannerView.bannerViewLoader, bannerViewLoader ->
                    bannerViewLoader.reportWrongContentSize(contentWidth, contentHeight, bannerWidth, bannerHeight));
        }
        contentView.setVisibility(View.VISIBLE);
        bannerView.setWillNotDraw(false);
        return true;
    }
}
