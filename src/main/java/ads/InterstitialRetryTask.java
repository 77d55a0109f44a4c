/*
 * Retry Runnable that reloads the manager's current interstitial ad object, and does nothing when
 * none has been created yet.
 */
package ads;

class InterstitialRetryTask
        implements Runnable {
    final InterstitialAdManager manager;
    
    InterstitialRetryTask(InterstitialAdManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        if (manager.interstitialAd != null) {
            manager.interstitialAd.loadAd();
        }
    }
}
