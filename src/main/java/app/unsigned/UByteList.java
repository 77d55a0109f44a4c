/*
 * Presents a byte array as a list of UByteValue elements. get boxes the raw byte at an index, and
 * the Object-based contains, indexOf and lastIndexOf unwrap a UByteValue and search the array for
 * its raw byte. Size and emptiness come from UByteArrays.
 */
package app.unsigned;

import java.util.RandomAccess;


import kotlin.collections.ArraysKt;
import collections.BaseList;

public final class UByteList extends BaseList implements RandomAccess {

    final byte[] data;

    /**
     * Keeps the given array itself rather than a copy, so later writes to that array show through
     * the list.
     */
    UByteList(byte[] storage) {
        this.data = storage;
    }

    @Override
    public final boolean contains(Object element) {
        // Anything other than a UByteValue gives false, so a boxed Byte or Integer with the same
        // number is not found.
        return element instanceof UByteValue && containsUByte(((UByteValue) (element)).data());
    }


    @Override
    public Object get(int index) {
        return UByteValue.box(getUByteAt(index));
    }


    @Override
    public int getSize() {
        return UByteArrays.size(data);
    }


    @Override
    public final int indexOf(Object element) {
        return element instanceof UByteValue ? indexOfUByte(((UByteValue) (element)).data()) : -1;
    }


    @Override
    public boolean isEmpty() {
        return UByteArrays.isEmpty(data);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof UByteValue ? lastIndexOfUByte(((UByteValue) (element)).data()) : -1;
    }

    public byte getUByteAt(int index) {
        return UByteArrays.get(data, index);
    }

    public boolean containsUByte(byte element) {
        return UByteArrays.contains(data, element);
    }

    public int lastIndexOfUByte(byte element) {
        return ArraysKt.lastIndexOf(data, element);
    }

    /**
     * ArraysKt.indexOf compares raw byte values and returns the first matching index, or -1 when
     * none matches.
     */
    public int indexOfUByte(byte element) {
        return ArraysKt.indexOf(data, element);
    }


}
