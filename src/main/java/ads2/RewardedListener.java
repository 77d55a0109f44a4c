/*
 * Declares no methods, so implementing it needs no code in a class.
 */
package ads2;

public interface RewardedListener {
}
