/*
 * Callbacks for icon ad events, each carrying a response string.
 */
package app.bridge;

public interface IconAdListener {
    void onIconShown(String response);
    void onRewarded(String response);
    void onRewardClicked(String response);
    void onIconClicked(String response);
}
