/*
 * Adapts a byte array to the library's Resource interface and reports the array length as its
 * size. The array is held by reference, and recycle frees nothing.
 */
package data;

import androidx.annotation.NonNull;

import com.rad.rcommonlib.glide.load.engine.Resource;
import com.rad.rcommonlib.glide.util.Preconditions;

/**
 * An {@link Resource} wrapping a byte[].
 */
public class ByteArrayResource implements Resource<byte[]> {

    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        // Null is rejected here, so get and getSize can use data without a check.
        this.data = Preconditions.checkNotNull(data);
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
