/*
 * Declares no methods, so implementing it adds no behavior to a class.
 */
package ads2;

public interface Ad {
}
