/*
 * Wraps one ByteBuffer so a reader can restart from its start. The nested Factory builds one
 * rewinder per buffer, rewindAndGet resets the position and returns that buffer, and cleanup
 * releases nothing.
 */
package buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * {@link DataRewinder} implementation for {@link ByteBuffer ByteBuffers}.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        // Position was set to 0 just above, which leaves the limit and contents as they were. The
        // caller gets this same buffer, so reads by one reader move the position the next reader
        // sees.
        return buffer;
    }

    /**
     * Factory for producing {@link ByteBufferRewinder ByteBufferRewinders} from
     * {@link ByteBuffer ByteBuffers}.
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
