/*
 * Declares no methods, so implementing it adds nothing to a class.
 */
package ads2;

public interface BannerListener {
}
