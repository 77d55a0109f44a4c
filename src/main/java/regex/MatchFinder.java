package regex;

/**
 * Finds the first match in an input from a start index.
 */
interface MatchFinder {
	RegexMatch find(CharSequence input, int startIndex);
}
