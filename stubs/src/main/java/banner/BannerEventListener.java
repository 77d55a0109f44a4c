// Stands in for the com.rad ad SDK's BannerEventListener: what a banner reports once loaded.
package banner;

import android.view.View;

import ads.AdInfo;
import com.rad.AdError;

public interface BannerEventListener {

    void onAdLoadFailed(AdInfo adInfo, AdError error);

    void onAdClicked(AdInfo adInfo);

    void onAdHidden(AdInfo adInfo);

    void onAdDisplayed(AdInfo adInfo);

    void onAdViewLoaded(View view);
}
