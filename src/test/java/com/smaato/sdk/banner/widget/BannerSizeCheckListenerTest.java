/*
 * Checks BannerSizeCheckListener, a pre-draw listener that compares an ad content view's layout
 * size with the banner's measured size. reportsFor measures a banner at exactly 320 by 50 and
 * attaches the listener for content of the given size. It then fires two pre-draw passes and
 * returns how many lines were logged under SmaatoBanner.
 */
package com.smaato.sdk.banner.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.smaato.sdk.core.ui.AdContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BannerSizeCheckListenerTest {

    private int reportsFor(int contentWidth, int contentHeight) {
        ShadowLog.clear();
        BannerView banner = new BannerView(RuntimeEnvironment.getApplication());
        banner.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
        AdContentView content = new AdContentView(RuntimeEnvironment.getApplication());
        content.setLayoutParams(new ViewGroup.LayoutParams(contentWidth, contentHeight));
        // The content starts invisible, so the visibility check below shows that the listener made
        // it visible.
        content.setVisibility(View.INVISIBLE);
        banner.getViewTreeObserver().addOnPreDrawListener(new BannerSizeCheckListener(banner, content));

        banner.getViewTreeObserver().dispatchOnPreDraw();
        // The second pass checks that a size report isn't repeated.
        banner.getViewTreeObserver().dispatchOnPreDraw();

        assertEquals(View.VISIBLE, content.getVisibility());
        assertFalse(banner.willNotDraw());
        return ShadowLog.getLogsForTag("SmaatoBanner").size();
    }

    @Test
    public void reportsOnceOnlyContentBiggerThanBanner() {
        // 300 by 250 is taller than the 50 px banner, so one report. 320 by 50 matches exactly, so
        // none. 100 by 60 is larger only in height and still gives one.
        assertEquals(1, reportsFor(300, 250));
        assertEquals(0, reportsFor(320, 50));
        assertEquals(1, reportsFor(100, 60));
    }
}
