/*
 * Wraps one AppLovin MaxRewardedAd for an ad unit. The constructor registers a
 * RewardedListenerAdapter as both event and revenue listener. That adapter reads the listener
 * field on each event, so setListener may be called after create and covers later events; while
 * the field is null, events reach only the adapter's logging.
 */
package ads4;

import android.app.Activity;

import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

public class RewardedAd {
    private MaxRewardedAd maxRewarded;
    MaxRewardedAdListener listener;

    private RewardedAd(String adUnitId, Activity activity) {
        maxRewarded = MaxRewardedAd.getInstance(adUnitId, activity);
        RewardedListenerAdapter adapter = new RewardedListenerAdapter(this);
        maxRewarded.setListener(adapter);
        maxRewarded.setRevenueListener(adapter);
    }

    public static RewardedAd create(String adUnitId, Activity activity) {
        return new RewardedAd(adUnitId, activity);
    }

    public boolean isReady() {
        return maxRewarded.isReady();
    }

    public void loadAd() {
        maxRewarded.loadAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showAd(String placement) {
        maxRewarded.showAd(placement);
    }
}
