/*
 * Adapts a short array to the list contract with UShortValue elements. get boxes the short read
 * through UShortArrays.get, and size and emptiness also come from UShortArrays. Searches unwrap a
 * UShortValue argument and look up its raw short, first through ArraysKt for indexOf and
 * lastIndexOf and through UShortArrays for contains.
 */
package app.unsigned;

import java.util.RandomAccess;


import kotlin.collections.ArraysKt;
import collections.BaseList;

public final class UShortList extends BaseList implements RandomAccess {

    final short[] data;

    /**
     * Keeps a reference to the given array, not a copy. The constructor is package-private, so
     * only this package creates these lists.
     */
    UShortList(short[] storage) {
        this.data = storage;
    }

    public short getUShortAt(int index) {
        return UShortArrays.get(data, index);
    }

    @Override
    public final boolean contains(Object element) {
        // Only UShortValue arguments are searched. A boxed Short holding the same number returns
        // false.
        return element instanceof UShortValue && containsUShort(((UShortValue) (element)).data());
    }


    @Override
    public Object get(int index) {
        return UShortValue.box(getUShortAt(index));
    }


    @Override
    public int getSize() {
        return UShortArrays.size(data);
    }


    public boolean containsUShort(short element) {
        return UShortArrays.contains(data, element);
    }

    @Override
    public final int indexOf(Object element) {
        // Returns -1 for any argument that is not a UShortValue, including null.
        return element instanceof UShortValue ? indexOfUShort(((UShortValue) (element)).data()) : -1;
    }

    @Override
    public boolean isEmpty() {
        return UShortArrays.isEmpty(data);
    }

    public int indexOfUShort(short element) {
        // Compares raw short values. For data {5, 9, 5}, indexOfUShort(5) is 0 and
        // lastIndexOfUShort(5) is 2.
        return ArraysKt.indexOf(data, element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof UShortValue ? lastIndexOfUShort(((UShortValue) (element)).data()) : -1;
    }


    public int lastIndexOfUShort(short element) {
        return ArraysKt.lastIndexOf(data, element);
    }


}
