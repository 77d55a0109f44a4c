/*
 * Presents a match's groups as a collection backed by the matcher inside MatcherMatchResult,
 * building each MatchGroup with its text and index range only when asked. Numeric lookup and
 * iteration share get(int), while named lookup goes to the platform implementation.
 */
package regex;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import collections.BaseCollection;
import collections.CollectionUtils;
import platform.PlatformSupport;
import runtime.RuntimeChecks;
import kotlin.sequences.SequencesKt;

/**
 * Represents a collection of groups captured during a single match operation. Each group captures a string.
 */
public final class MatchGroupCollection extends BaseCollection<MatchGroup> implements NamedGroupCollection {
	final MatcherMatchResult matchResult;

	MatchGroupCollection(final MatcherMatchResult matchResult) {
		this.matchResult = matchResult;
	}

    public boolean containsGroup(final MatchGroup element) {
        return super.contains(element);
    }

	/**
	 * A null element or a `MatchGroup` is delegated to `containsGroup(MatchGroup)`;
	 * any other element returns false.
	 */
	@Override public final boolean contains(final Object element) {
		if ((element != null) ? element instanceof MatchGroup : true) return containsGroup(((MatchGroup) element));
		return false;
	}

    @Nullable
	@Override public MatchGroup get(final int index) {
		final var range = RegexKt.groupRange(MatcherMatchResult.getMatcher(matchResult), index);
		// A group that did not take part has start -1: for the pattern (x)?y on input y, group 1
		// yields null.
		if (range.getStart().intValue() >= 0) return new MatchGroup(MatcherMatchResult.getMatcher(matchResult).group(index), range);
		return null;
	}

	@Override
	public int getSize() {
		return (MatcherMatchResult.getMatcher(matchResult).groupCount() + 1);
	}

	@NotNull
	@Override public Iterator<MatchGroup> iterator() {
		// Walks indices 0 to size-1 lazily through GroupIndexMapper, so iteration can yield null
		// entries.
		return SequencesKt.map(CollectionUtils.asSequence(CollectionUtils.indices(this)), new GroupIndexMapper(this)).iterator();
	}

	@Override public boolean isEmpty() {
		// Never empty because the size always includes group 0.
		return false;
	}

	@Nullable
	@Override public MatchGroup get(@NotNull final String name) {
		RuntimeChecks.checkParameterNotNull(name, "name");
		// Rejects a null name before delegating.
		return PlatformSupport.IMPLEMENTATION.getMatchGroup(MatcherMatchResult.getMatcher(matchResult), name);
	}
}
