package resource;

import android.content.Context;

import androidx.annotation.NonNull;

import cache.Transformation;

import engine.Resource;

import java.security.MessageDigest;

/**
 * A transformation that does nothing, returning the original resource without any changes.
 *
 * @param <T> The type of the resource that will not be transformed.
 */
public final class UnitTransformation<T> implements Transformation<T> {
    /**
     * One shared instance serves every T, since the class keeps no state and never looks at the
     * resource type.
     */
    private static final Transformation<?> INSTANCE = new UnitTransformation<>();

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> UnitTransformation<T> getInstance() {
        return (UnitTransformation<T>) INSTANCE;
    }

    /**
     * Feeds nothing into the digest, so applying it leaves the digest unchanged.
     */
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    @NonNull
    public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
            int outWidth, int outHeight) {
        // Returns the same resource object, not a copy.
        return resource;
    }

    private UnitTransformation() {
    }
}
