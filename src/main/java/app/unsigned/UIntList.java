package app.unsigned;

import java.util.RandomAccess;

import kotlin.ta_2;
import kotlin.ua_2;

import kotlin.collections.ArraysKt;
import collections.BaseList;

public final class UIntList extends BaseList implements RandomAccess {

    final int[] data;

    UIntList(int[] storage) {
        this.data = storage;
    }

    @Override
    public final boolean contains(Object o1) {
        return o1 instanceof ta_2 && containsUInt(((ta_2) (o1)).Kga());
    }


    @Override
    public Object get(int index) {
        return ta_2.Cj(getUIntAt(index));
    }


    @Override
    public int getSize() {
        return ua_2.L(data);
    }

    @Override
    public final int indexOf(Object o1) {
        return o1 instanceof ta_2 ? indexOfUInt(((ta_2) (o1)).Kga()) : -1;
    }

    @Override
    public boolean isEmpty() {
        return ua_2.N(data);
    }

    @Override
    public final int lastIndexOf(Object o1) {
        return o1 instanceof ta_2 ? lastIndexOfUInt(((ta_2) (o1)).Kga()) : -1;
    }

    public int getUIntAt(int index) {
        return ua_2.k(data, index);
    }

    public int indexOfUInt(int element) {
        return ArraysKt.indexOf(data, element);
    }

    public boolean containsUInt(int element) {
        return ua_2.j(data, element);
    }

    public int lastIndexOfUInt(int element) {
        return ArraysKt.lastIndexOf(data, element);
    }
}
