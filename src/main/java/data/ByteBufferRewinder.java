/*
 * Lets a consumer read one ByteBuffer again from the start. Each rewindAndGet sets the position
 * back to 0 and returns the same instance. The nested Factory makes one rewinder per buffer. The
 * limit is left as it is, and cleanup does nothing.
 */
package data;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.rad.rcommonlib.glide.load.data.DataRewinder;

/**
 * Wraps an {@link java.nio.ByteBuffer} and rewinds it to position 0 when the caller calls {@link
 * #rewindAndGet()}.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        // The caller gets the shared buffer, so its reads move the position for any other holder
        // too.
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
