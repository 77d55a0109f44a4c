/*
 * Has no methods, so any class can implement it without further code.
 */
package ads2;

public interface AdError {
}
