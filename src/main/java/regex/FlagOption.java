package regex;

/**
 * An option that sets the bits of [value] within [mask] in a pattern's flags.
 */
public interface FlagOption {
	int getValue();

	int getMask();
}
