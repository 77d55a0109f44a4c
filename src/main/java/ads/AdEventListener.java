/*
 * Callbacks that the ad managers use to report clicks, load results, shows, closes and rewards,
 * each tagged with a string.
 */
package ads;

public interface AdEventListener {

    //广告被点击
    void onAdClicked(String adUnitId);

    //广告加载失败
    void onAdLoadFailed(String adUnitId);

    //广告被关闭
    void onAdClosed(String adUnitId);

    //广告被展示
    void onAdShow(String adUnitId);

    //广告被加载
    void onAdLoaded(String adUnitId);

    //广告获取到奖励
    void onAdRewarded(String adUnitId);
}
