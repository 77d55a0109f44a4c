package app.unsigned;

import java.util.RandomAccess;


import kotlin.collections.ArraysKt;
import collections.BaseList;

public final class ULongList extends BaseList implements RandomAccess {

    final long[] data;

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
        return ArraysKt.indexOf(data, element);
    }


    @Override
    public final boolean contains(Object o1) {
        return o1 instanceof ULongValue && containsULong(((ULongValue) (o1)).data());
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
    public final int indexOf(Object o1) {
        return o1 instanceof ULongValue ? indexOfULong(((ULongValue) (o1)).data()) : -1;
    }

    @Override
    public boolean isEmpty() {
        return ULongArrays.isEmpty(data);
    }

    @Override
    public final int lastIndexOf(Object o1) {
        return o1 instanceof ULongValue ? lastIndexOfULong(((ULongValue) (o1)).data()) : -1;
    }

    public int lastIndexOfULong(long element) {
        return ArraysKt.lastIndexOf(data, element);
    }


}
