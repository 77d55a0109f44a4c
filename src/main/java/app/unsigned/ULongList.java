/*
 * Exposes a long array as a list of ULongValue elements. The Object overrides check for a
 * ULongValue, take its raw long with data(), and pass it to the typed helpers. Those helpers
 * delegate to ULongArrays or to Kotlin's ArraysKt for searching. Length and emptiness are reported
 * by ULongArrays.
 */
package app.unsigned;

import java.util.RandomAccess;


import kotlin.collections.ArraysKt;
import collections.BaseList;

public final class ULongList extends BaseList implements RandomAccess {

    final long[] data;

    /**
     * Holds the passed array directly. The list and its creator share the same storage.
     */
    ULongList(long[] storage) {
        this.data = storage;
    }

    public long getULongAt(int index) {
        return ULongArrays.get(data, index);
    }

    public boolean containsULong(long element) {
        return ULongArrays.contains(data, element);
    }

    public int indexOfULong(long element) {
        // Returns the first position of the raw long. For data {3, 7, 3}, indexOfULong(3) gives 0,
        // and an absent value gives -1.
        return ArraysKt.indexOf(data, element);
    }


    @Override
    public final boolean contains(Object element) {
        // A null or non-ULongValue argument fails the instanceof test, so the result is false
        // without touching the array.
        return element instanceof ULongValue && containsULong(((ULongValue) (element)).data());
    }

    @Override
    public Object get(int index) {
        return ULongValue.box(getULongAt(index));
    }

    @Override
    public int getSize() {
        return ULongArrays.size(data);
    }

    @Override
    public final int indexOf(Object element) {
        return element instanceof ULongValue ? indexOfULong(((ULongValue) (element)).data()) : -1;
    }

    @Override
    public boolean isEmpty() {
        return ULongArrays.isEmpty(data);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof ULongValue ? lastIndexOfULong(((ULongValue) (element)).data()) : -1;
    }

    public int lastIndexOfULong(long element) {
        // Scans for the last match. For data {3, 7, 3}, lastIndexOfULong(3) gives 2, while
        // indexOfULong(3) gives 0.
        return ArraysKt.lastIndexOf(data, element);
    }


}
