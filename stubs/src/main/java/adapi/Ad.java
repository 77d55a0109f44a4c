// Stands in for the ad network SDK whose units ads3.AdManager configures (no SDK is named or served): an ad unit,
// loaded, shown by placement, and limited to a number of shows per loop when it has a limit.
package adapi;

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
