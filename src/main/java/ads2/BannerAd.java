/*
 * Banner ad that reports readiness, shows inside a parent view and exposes its size.
 */
package ads2;

import android.view.ViewGroup;

public interface BannerAd extends Ad{
    boolean isReady();
    void show(ViewGroup parent, BannerAdListener listener);
    boolean isVisible();
    int getAdWidth();
    int getAdHeight();
}
