package regex;

/**
 * The groups of a match, by index and by name; a group that did not take part in the match is null.
 */
public interface NamedGroupCollection {
	MatchGroup get(int index);

	MatchGroup get(String name);
}
