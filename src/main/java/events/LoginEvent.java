/*
 * An event of kind "login" carrying a string name and value.
 */
package events;

public class LoginEvent extends RawEvent {
    public LoginEvent(String name, String value) {
        super("login", name, value);
    }
}
