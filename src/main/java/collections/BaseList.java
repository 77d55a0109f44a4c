package collections;

import java.util.AbstractList;

/**
 * A read-only list that subclasses give by [getSize] and [get]; search and iteration come from AbstractList.
 */
public abstract class BaseList<E> extends AbstractList<E> {
	public abstract int getSize();

	@Override
	public final int size() {
		return getSize();
	}
}
