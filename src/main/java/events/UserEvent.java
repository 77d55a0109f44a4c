/*
 * An event of kind "user" whose int value is boxed.
 */
package events;

public class UserEvent extends RawEvent {
    public UserEvent(String name, int value) {
        super("user", name, value);
    }
}
