/*
 * Read-only access to an authorization redirect: its URI, code and state.
 */
package auth;

import android.net.Uri;

public interface AuthResponse {

    Uri getRedirectUri();

    String getCode();

    String getState();
}
