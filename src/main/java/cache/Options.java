/*
 * Set of option values that also serves as a cache key. Values are stored in a map keyed by
 * Option. getOption falls back to the option's default when no value is set. updateDigest feeds
 * every stored pair, in the map's index order, through its option's updater.
 */
package cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

import util.HashedArrayMap;

public final class Options implements CacheKey {
    private final ArrayMap<Option<?>, Object> values = new HashedArrayMap<>();

    @SuppressWarnings("unchecked")
    private static <T> void updateValue(@NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        option.updateWith((T) value, messageDigest);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);

            updateValue(key, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getOption(@NonNull Option<T> option) {
        // Example: an option made by withValue with default 3 reads 3 on an empty Options, and 7
        // after set(option, 7).
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(@NonNull Options options) {
        // Values from the other Options replace any value here with an equal key.
        values.putAll(options.values);
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}
