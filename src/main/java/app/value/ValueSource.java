/*
 * Declares reading a value as nullable text, as one nullable typed object, or as a typed list.
 */
package app.value;

import androidx.annotation.Nullable;

import java.util.List;

public interface ValueSource {
    @Nullable
    String asString();

    @Nullable
    <T> T getValue(Class<T> clsType);

    <T> List<T> getAll(Class<T> clsType);
}
