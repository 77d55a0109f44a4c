package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * Kotlin's collection extensions under the names the vendored code calls.
 */
public final class CollectionUtils {
	private CollectionUtils() {
	}

	public static IntRange indices(final Collection<?> collection) {
		return CollectionsKt.getIndices(collection);
	}

	public static <T> Sequence<T> asSequence(final Iterable<T> iterable) {
		return CollectionsKt.asSequence(iterable);
	}
}
