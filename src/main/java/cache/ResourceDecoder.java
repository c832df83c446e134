/*
 * handles reports whether this decoder accepts the source under the options; decode builds a
 * Resource at the given size and may return null.
 */
package cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import engine.Resource;

public interface ResourceDecoder<T, Z> {
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
