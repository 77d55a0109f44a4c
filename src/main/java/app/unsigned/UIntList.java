/*
 * Wraps an int array as a list whose elements are UIntValue boxes. Typed helpers such as getUIntAt
 * and indexOfUInt work on raw ints. The overridden List methods box on the way out and unwrap on
 * the way in. A null or foreign-typed argument to contains, indexOf or lastIndexOf yields false or
 * -1 without searching.
 */
package app.unsigned;

import java.util.RandomAccess;


import kotlin.collections.ArraysKt;
import collections.BaseList;

public final class UIntList extends BaseList implements RandomAccess {

    final int[] data;

    /**
     * Stores the caller's array reference, and the constructor is package-private, so only this
     * package creates these lists.
     */
    UIntList(int[] storage) {
        this.data = storage;
    }

    @Override
    public final boolean contains(Object element) {
        return element instanceof UIntValue && containsUInt(((UIntValue) (element)).data());
    }


    @Override
    public Object get(int index) {
        // Each call creates its box through UIntValue.box. Two calls at one index are equal by
        // content, not necessarily the same object.
        return UIntValue.box(getUIntAt(index));
    }


    @Override
    public int getSize() {
        return UIntArrays.size(data);
    }

    @Override
    public final int indexOf(Object element) {
        // For example, indexOf(Integer.valueOf(4)) returns -1 even when the array holds 4, because
        // only a UIntValue passes the instanceof test.
        return element instanceof UIntValue ? indexOfUInt(((UIntValue) (element)).data()) : -1;
    }

    @Override
    public boolean isEmpty() {
        return UIntArrays.isEmpty(data);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof UIntValue ? lastIndexOfUInt(((UIntValue) (element)).data()) : -1;
    }

    public int getUIntAt(int index) {
        return UIntArrays.get(data, index);
    }

    public int indexOfUInt(int element) {
        return ArraysKt.indexOf(data, element);
    }

    public boolean containsUInt(int element) {
        return UIntArrays.contains(data, element);
    }

    public int lastIndexOfUInt(int element) {
        return ArraysKt.lastIndexOf(data, element);
    }
}
