/*
 * Runnable posted to the main handler that calls hideBannerAd on its manager, recycling and
 * reloading the banner.
 */
package ads;

class HideBannerTask
        implements Runnable {
    final BannerAdManager manager;
    
    HideBannerTask(BannerAdManager manager) {
        this.manager = manager;
    }
    
    /**
     * @function 隐藏广告
     */
    @Override
    public void run() {
        manager.hideBannerAd();
    }
}
