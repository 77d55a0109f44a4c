package collections;

import java.util.AbstractCollection;

/**
 * A read-only collection that subclasses give by [getSize] and [iterator].
 */
public abstract class BaseCollection<E> extends AbstractCollection<E> {
	public abstract int getSize();

	@Override
	public final int size() {
		return getSize();
	}
}
