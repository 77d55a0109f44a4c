package app.unsigned;

import java.util.RandomAccess;

import kotlin.Da_2;
import kotlin.Ea_2;

import kotlin.collections.ArraysKt;
import collections.BaseList;

public final class UShortList extends BaseList implements RandomAccess {

    final short[] data;

    UShortList(short[] storage) {
        this.data = storage;
    }

    public short getUShortAt(int index) {
        return Ea_2.a(data, index);
    }

    @Override
    public final boolean contains(Object o1) {
        return o1 instanceof Da_2 && containsUShort(((Da_2) (o1)).Kga());
    }


    @Override
    public Object get(int index) {
        return Da_2.c(getUShortAt(index));
    }


    @Override
    public int getSize() {
        return Ea_2.h(data);
    }


    public boolean containsUShort(short element) {
        return Ea_2.d(data, element);
    }

    @Override
    public final int indexOf(Object o1) {
        return o1 instanceof Da_2 ? indexOfUShort(((Da_2) (o1)).Kga()) : -1;
    }

    @Override
    public boolean isEmpty() {
        return Ea_2.j(data);
    }

    public int indexOfUShort(short element) {
        return ArraysKt.indexOf(data, element);
    }

    @Override
    public final int lastIndexOf(Object o1) {
        return o1 instanceof Da_2 ? lastIndexOfUShort(((Da_2) (o1)).Kga()) : -1;
    }


    public int lastIndexOfUShort(short element) {
        return ArraysKt.lastIndexOf(data, element);
    }


}
