/*
 * Named, typed option. Only the key decides equality and hashing, the value is a default, and the
 * updater writes the option into a MessageDigest. keyOnly and withValue use an updater that writes
 * nothing, while of takes the caller's updater. updateWith passes the UTF-8 key bytes, built
 * lazily once, together with a value to that updater.
 */
package cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import util.Preconditions;

public final class Option<T> {
    /**
     * Shared no-op updater; emptyUpdater casts it to any type, which works because it never reads
     * its arguments.
     */
    private static final Updater<Object> DEFAULT_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] bytes, @NonNull Object o, @NonNull MessageDigest messageDigest) {
        }
    };
    /**
     * Volatile so bytes computed on one thread are seen by others; a race only recomputes
     * identical bytes.
     */
    private volatile byte[] keyBytes;
    private final String key;
    private final T value;
    private final Updater<T> updater;

    private Option(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T value, @NonNull Updater<T> updater) {
        return new Option<>(key, value, updater);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static <T> Updater<T> emptyUpdater() {
        return (Updater<T>) DEFAULT_UPDATER;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    @NonNull
    public static <T> Option<T> keyOnly(@NonNull String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> withValue(@NonNull String key, @NonNull T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }

    @Nullable
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Options with the same key are equal even if their defaults or updaters differ, so they
        // take the same slot in an Options map.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void updateWith(@NonNull T value, @NonNull MessageDigest digest) {
        updater.update(getKeyBytes(), value, digest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{key='" + key + '\'' + '}';
    }

    public interface Updater<T> {
        void update(@NonNull byte[] bytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
