package app.ad.callback;

import annotation.NotNull2;

public interface RewardAdListener {

    void onAdClosed();

    void onRewarded();

    void onAdSelectShowSuccess(int reward);

    void onClickInteractive();

    void onInteractiveShowSuccess();

    void onInteractiveShowFailed(@NotNull2 String msg);

    void onAdSelected(@NotNull2 String id, @NotNull2 String network, @NotNull2 String networkAdId, int price);

    void onH5PageLoadStart();

    void onH5PageLoadSuccess();

    void onH5PageLoadFailed(@NotNull2 String msg);

    void onProgress(int progress);

    void onAdPlayed(@NotNull2 String id, @NotNull2 String network, @NotNull2 String networkAdId, int price);

}
