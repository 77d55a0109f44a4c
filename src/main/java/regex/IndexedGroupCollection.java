/*
 * Exposes a match's group texts as a read-only list backed by the matcher held in
 * MatcherMatchResult, reading each value on demand. Type-checked overloads route String arguments
 * to the base list's search methods.
 */
package regex;

import org.jetbrains.annotations.NotNull;
import collections.BaseList;

/**
 * Group values of a match, accessed by index. A group that did not take part in the match
 * reads as an empty string.
 */
public final class IndexedGroupCollection extends BaseList<String> {
	final MatcherMatchResult matchResult;

	IndexedGroupCollection(final MatcherMatchResult matchResult) {
		this.matchResult = matchResult;
	}

	@Override public final boolean contains(final Object element) {
		// A non-String argument can never equal an element, so this returns false without
		// searching.
		if (element instanceof String) return contains(((String) element));
		return false;
	}

	@Override public int getSize() {
		// Group 0, the whole match, is counted too: a pattern like (a)(b)? has groupCount 2 and
		// size 3.
		return (MatcherMatchResult.getMatcher(matchResult).groupCount() + 1);
	}

	public boolean contains(final String element) {
	    return super.contains(element);
    }

	@Override public final int indexOf(final Object element) {
		if (element instanceof String) return indexOf(((String) element));
		return -1;
	}

	public int indexOf(final String element) {
		return super.indexOf(element);
	}

	@Override public final int lastIndexOf(final Object element) {
		if (element instanceof String) return lastIndexOf(((String) element));
		return -1;
	}

	public int lastIndexOf(final String element) {
		return super.lastIndexOf(element);
	}

	@Override
	@NotNull
	public String get(final int index) {
		final var group = MatcherMatchResult.getMatcher(matchResult).group(index);
		return group == null ? "" : group;
	}
}
