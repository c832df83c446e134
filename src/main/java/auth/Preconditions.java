/*
 * Static argument checks that throw using the caller's message: IllegalArgumentException when a
 * condition is false or a string is empty, and NullPointerException when a value is null.
 * checkNotEmpty runs the null check first, so null gives NullPointerException while "" gives
 * IllegalArgumentException.
 */
package auth;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class Preconditions {
    public static void checkArgument(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgumentFormatted(boolean expression, @NonNull String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            // The template is formatted only when the check fails, so passing arguments costs
            // nothing on success.
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    @NonNull
    public static String checkNotEmpty(String string, @Nullable Object errorMessage) throws IllegalArgumentException, NullPointerException {
        requireNonNullWithMessage(string, errorMessage);
        checkArgument(!TextUtils.isEmpty(string), errorMessage);
        return string;
    }

    public static <T> T requireNonNull(T reference) {
        // Throws NullPointerException with no message; use requireNonNullWithMessage when a
        // message is needed.
        Objects.requireNonNull(reference);
        return reference;
    }

    public static <T> T requireNonNullWithMessage(T reference, @Nullable Object errorMessage) {
        if(reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    @NonNull
    public static String checkNotEmptyIfPresent(String string, @Nullable Object errorMessage) throws IllegalArgumentException, NullPointerException {
        // A null value passes through unchanged; only a non-null empty string is rejected.
        if(string != null)
        {
            checkNotEmpty(string, errorMessage);
        }
        return string;
    }
}
