/*
 * Cache key that turns one Resource into another for a target width and height, using a Context.
 */
package cache;

import android.content.Context;

import androidx.annotation.NonNull;

import engine.Resource;

public interface Transformation<T> extends CacheKey {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int width, int height);
}
