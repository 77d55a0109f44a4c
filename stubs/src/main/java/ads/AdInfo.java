// Stands in for the com.rad ad SDK's AdInfo: the placement an ad was loaded for.
package ads;

public final class AdInfo {

    private final String placementId;

    AdInfo(String placementId) {
        this.placementId = placementId;
    }
}
