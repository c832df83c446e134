/*
 * Encoder of Resource values that also picks an EncodeStrategy from given Options.
 */
package cache;

import androidx.annotation.NonNull;

import engine.Resource;

public interface EncoderProvider<T> extends Encoder<Resource<T>> {
    @NonNull
    EncodeStrategy getEncoder(@NonNull Options options);
}
