// Stands in for the com.rad ad SDK's AdInfo: what the SDK reports of a loaded ad (nothing is read here).
package ads;

public final class AdInfo {

    AdInfo() {
    }
}
