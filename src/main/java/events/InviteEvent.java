/*
 * An event of kind "invite" with a string name and value.
 */
package events;

public class InviteEvent extends RawEvent {
    public InviteEvent(String name, String value) {
        super("invite", name, value);
    }
}
