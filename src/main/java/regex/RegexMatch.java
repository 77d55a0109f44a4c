package regex;

/**
 * A single match of a regular expression in an input.
 */
public interface RegexMatch {
	/**
	 * Returns the next match after this one in the same input, or null when there is none.
	 */
	RegexMatch next();
}
