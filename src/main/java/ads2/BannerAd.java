package ads2;

import android.view.ViewGroup;

public interface BannerAd extends LegacySdkDelegate{
    boolean isReady();
    void show(ViewGroup parent, BannerAdListener listener);
    boolean isVisible();
    int getAdWidth();
    int getAdHeight();
}
