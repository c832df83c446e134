package resource;

import androidx.annotation.NonNull;

import engine.Resource;

import util.Checks;

public class SimpleResource<T> implements Resource<T> {
    /**
     * The data returned by this resource.
     */
    protected final T value;

    /**
     * Constructor for a simple {@link Resource} that wraps a provided
     * resource.
     *
     * @param value A data object.
     */
    public SimpleResource(@NonNull T value) {
        this.value = Checks.checkNotNull(value);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getResourceClass() {
        // Reports the runtime class of the wrapped value, which may be a subclass of T; the
        // unchecked cast relies on that.
        return (Class<T>) value.getClass();
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @Override
    public final int getSize() {
        // Always 1, whatever the wrapped value holds.
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
