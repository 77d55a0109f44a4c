package app.unsigned;

import java.util.RandomAccess;

import kotlin.pa_2;
import kotlin.qa_2;

import kotlin.collections.ArraysKt;
import collections.BaseList;

public final class UByteList extends BaseList implements RandomAccess {

    final byte[] data;

    UByteList(byte[] storage) {
        this.data = storage;
    }

    @Override
    public final boolean contains(Object o1) {
        return o1 instanceof pa_2 && containsUByte(((pa_2) (o1)).Kga());
    }


    @Override
    public Object get(int index) {
        return pa_2.r(getUByteAt(index));
    }


    @Override
    public int getSize() {
        return qa_2.Wa(data);
    }


    @Override
    public final int indexOf(Object o1) {
        return o1 instanceof pa_2 ? indexOfUByte(((pa_2) (o1)).Kga()) : -1;
    }


    @Override
    public boolean isEmpty() {
        return qa_2.Ya(data);
    }

    @Override
    public final int lastIndexOf(Object o1) {
        return o1 instanceof pa_2 ? lastIndexOfUByte(((pa_2) (o1)).Kga()) : -1;
    }

    public byte getUByteAt(int index) {
        return qa_2.y(data, index);
    }

    public boolean containsUByte(byte element) {
        return qa_2.d(data, element);
    }

    public int lastIndexOfUByte(byte element) {
        return ArraysKt.lastIndexOf(data, element);
    }

    public int indexOfUByte(byte element) {
        return ArraysKt.indexOf(data, element);
    }


}
