// Stands in for the com.rad ad SDK's AdLoader: every load fills and reports on the main looper,
// unless a test asked with failNextLoad for the next one to fail.
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.rad.AdError;

import java.util.function.Consumer;

import banner.BannerAd;
import interstitial.InterstitialAd;
import rewarded.RewardedAd;

public final class AdLoader {

    private AdError nextFailure;

    public void failNextLoad(AdError error) {
        nextFailure = error;
    }

    public void loadBanner(Activity activity, String placementId, double bidFloor, BannerLoadListener listener) {
        AdInfo info = new AdInfo();
        report(() -> listener.onAdLoaded(info, new BannerAd(activity, info)), error -> listener.onAdLoadFailed(info, error));
    }

    public void loadInterstitial(String placementId, double bidFloor, InterstitialLoadListener listener) {
        AdInfo info = new AdInfo();
        report(() -> listener.onAdLoaded(info, new InterstitialAd(info)), error -> listener.onAdLoadFailed(info, error));
    }

    public void loadRewarded(String placementId, double bidFloor, RewardedLoadListener listener) {
        AdInfo info = new AdInfo();
        report(() -> listener.onAdLoaded(info, new RewardedAd(info)), error -> listener.onAdLoadFailed(info, error));
    }

    private void report(Runnable loaded, Consumer<AdError> failed) {
        AdError error = nextFailure;
        nextFailure = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loaded.run();
            } else {
                failed.accept(error);
            }
        });
    }

    public interface BannerLoadListener {
        void onAdLoaded(AdInfo adInfo, BannerAd bannerAd);

        void onAdLoadFailed(AdInfo adInfo, AdError error);
    }

    public interface InterstitialLoadListener {
        void onAdLoaded(AdInfo adInfo, InterstitialAd interAd);

        void onAdLoadFailed(AdInfo adInfo, AdError error);
    }

    public interface RewardedLoadListener {
        void onAdLoaded(AdInfo adInfo, RewardedAd rewardVideoAd);

        void onAdLoadFailed(AdInfo adInfo, AdError error);
    }
}
