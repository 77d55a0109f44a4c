package app.unsigned;

import java.util.RandomAccess;

import kotlin.xa_2;
import kotlin.ya_2;

import kotlin.collections.ArraysKt;
import collections.BaseList;

public final class ULongList extends BaseList implements RandomAccess {

    final long[] data;

    ULongList(long[] storage) {
        this.data = storage;
    }

    public long getULongAt(int index) {
        return ya_2.a(data, index);
    }

    public boolean containsULong(long element) {
        return ya_2.f(data, element);
    }

    public int indexOfULong(long element) {
        return ArraysKt.indexOf(data, element);
    }


    @Override
    public final boolean contains(Object o1) {
        return o1 instanceof xa_2 && containsULong(((xa_2) (o1)).Kga());
    }

    @Override
    public Object get(int index) {
        return xa_2.Kd(getULongAt(index));
    }

    @Override
    public int getSize() {
        return ya_2.t(data);
    }

    @Override
    public final int indexOf(Object o1) {
        return o1 instanceof xa_2 ? indexOfULong(((xa_2) (o1)).Kga()) : -1;
    }

    @Override
    public boolean isEmpty() {
        return ya_2.v(data);
    }

    @Override
    public final int lastIndexOf(Object o1) {
        return o1 instanceof xa_2 ? lastIndexOfULong(((xa_2) (o1)).Kga()) : -1;
    }

    public int lastIndexOfULong(long element) {
        return ArraysKt.lastIndexOf(data, element);
    }


}
