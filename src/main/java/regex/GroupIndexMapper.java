/*
 * Maps a group index, boxed as a Number, to the MatchGroup at that index in its collection; it
 * yields null for a group that took no part in the match.
 */
package regex;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GroupIndexMapper extends Lambda implements Function1 {
	final MatchGroupCollection collection;

	GroupIndexMapper(final MatchGroupCollection collection) {
	    super(1);
	    this.collection = collection;
    }

	@Override
	public Object invoke(final Object index) {
		return invoke(((Number) index).intValue());
	}

	@Nullable
	public final MatchGroup invoke(final int index) {
		return collection.get(index);
	}
}
