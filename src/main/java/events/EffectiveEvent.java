/*
 * An event of kind "effective" with neither a name nor a value.
 */
package events;

public class EffectiveEvent extends RawEvent {
    public EffectiveEvent() {
        super("effective", null, null);
    }
}
