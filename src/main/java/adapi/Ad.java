package adapi;

/**
 * An ad unit of the app's own ad engine (ads3.AdManager): loaded, shown by placement, and limited to
 * a number of shows per loop when it has a limit.
 */
public interface Ad {

    void preload();

    void load();

    boolean isReady();

    boolean isAvailable();

    boolean isExhausted();

    boolean isLimited();

    void showAd(String placement);

    String getPlacement();

    String getNetwork();
}
