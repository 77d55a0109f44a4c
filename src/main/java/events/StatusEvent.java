/*
 * An event of kind "status" with a string name and value.
 */
package events;

public class StatusEvent extends RawEvent {
    public StatusEvent(String name, String value) {
        super("status", name, value);
    }
}
