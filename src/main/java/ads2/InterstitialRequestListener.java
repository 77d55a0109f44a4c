/*
 * Has no methods; implementing it adds no behavior to any class.
 */
package ads2;

public interface InterstitialRequestListener {
}
