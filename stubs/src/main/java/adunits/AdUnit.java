// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): what
// its units share. A load fills and makes the unit ready on the main looper (or fails, once a test
// called failNextLoad); a show takes the loaded ad, reports on the main looper and fills again. A unit
// with a limit above 0 is exhausted after that many shows until it is loaded anew; a limit of 0 or less
// means no limit.
package adunits;

import android.os.Handler;
import android.os.Looper;

import adapi.Ad;

public abstract class AdUnit implements Ad {

    private static boolean failNext;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String network;
    private int limit = -1;
    private int shows;
    private boolean ready;
    private boolean loading;
    private String placement;

    AdUnit(String network) {
        this.network = network;
    }

    public static void failNextLoad() {
        failNext = true;
    }

    // The order of the configured units decides, as ads3.AdManager shows them
    public void setPriority(int priority) {
    }

    public void setLoopCount(int limit) {
        this.limit = limit;
    }

    @Override
    public void preload() {
        if (ready || loading) return;
        loading = true;
        boolean fail = failNext;
        failNext = false;
        handler.post(() -> {
            loading = false;
            if (fail) {
                failed();
            } else {
                ready = true;
            }
        });
    }

    @Override
    public void load() {
        shows = 0;
        preload();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean isAvailable() {
        return ready && !isExhausted();
    }

    @Override
    public boolean isExhausted() {
        return isLimited() && shows >= limit;
    }

    @Override
    public boolean isLimited() {
        return limit > 0;
    }

    @Override
    public void showAd(String placement) {
        if (!ready) return;
        ready = false;
        shows++;
        this.placement = placement;
        handler.post(this::shown);
        if (!isExhausted()) preload();
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public String getNetwork() {
        return network;
    }

    // Reports a show: displayed (a rewarded ad then rewards), then hidden.
    abstract void shown();

    abstract void failed();
}
