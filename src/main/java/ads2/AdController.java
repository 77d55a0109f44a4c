/*
 * Declares no methods; implementing it requires no code in a class.
 */
package ads2;

public interface AdController {
}
