/*
 * An event of kind "normal" with a string name and value.
 */
package events;

public class ValidatedEvent extends RawEvent {
    public ValidatedEvent(String name, String value) {
        super("normal", name, value);
    }
}
