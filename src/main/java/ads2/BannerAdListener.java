/*
 * Callbacks a banner sends to its host on load, click and resize.
 */
package ads2;

public interface BannerAdListener {

    void onAdLoaded();

    void onClick();

    void onResize(int width, int height);

}
