/*
 * Either method may receive null, so implementations must check the argument before using it.
 */
package app.auth;

import androidx.annotation.Nullable;

/**
 * Result of a sign-in: the access token, or the error text to show.
 */
public interface AuthCallback {
    void onSuccess(@Nullable String accessToken);

    void onError(@Nullable String errorMessage);
}
