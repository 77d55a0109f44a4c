/*
 * Callback contract for a rewarded ad: close, reward, selection, interactive display, H5 page
 * loading and progress events.
 */
package app.ad.callback;

import org.jetbrains.annotations.NotNull;

public interface RewardAdListener {

    void onAdClosed();

    void onRewarded();

    void onAdSelectShowSuccess(int reward);

    void onClickInteractive();

    void onInteractiveShowSuccess();

    void onInteractiveShowFailed(@NotNull String msg);

    /**
     * Identifies the selected ad by id, network and network ad id, plus an int price; onAdPlayed
     * takes the same set of values.
     */
    void onAdSelected(@NotNull String id, @NotNull String network, @NotNull String networkAdId, int price);

    void onH5PageLoadStart();

    void onH5PageLoadSuccess();

    void onH5PageLoadFailed(@NotNull String msg);

    void onProgress(int progress);

    void onAdPlayed(@NotNull String id, @NotNull String network, @NotNull String networkAdId, int price);

}
