/*
 * Handles authentication failures from OkHttp by either resending the request with a fresh bearer
 * header or returning null so the failure reaches the caller. It compares the token the failed
 * request carried with the one the session holds now: if they match, this thread refreshes; if
 * they differ, another call already refreshed and the request is simply resent. Because
 * authenticate is synchronized and the refresh also runs under lock, concurrent failures cannot
 * refresh at the same time.
 */
package app.storage;

import app.auth.AuthenticationManager;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TokenAuthenticator implements Authenticator {

    private final Object lock = new Object();

    private final AuthenticationManager session;

    public TokenAuthenticator(AuthenticationManager session) {
        this.session = session;
    }

    @Nullable
    private String extractBearerToken(@Nullable String authHeader) {
        // The prefix match is case-sensitive: "Bearer abc" gives "abc", while "bearer abc" or a
        // missing header gives null.
        if (authHeader != null && authHeader.startsWith("Bearer ")) {
            return authHeader.substring("Bearer ".length());
        }
        return null;
    }

    // Counts this response and all earlier ones in its chain.
    private int countPriorResponses(Response response) {
        int count = 1;
        while ((response = response.priorResponse()) != null) {
            count++;
        }
        return count;
    }

    // Copies the original request with the current access token as a bearer header.
    @Nullable
    private Request buildRetriedRequest(Response response) {
        String newToken = session.getAuthState().getAccessToken();
        if (newToken == null) return null;

        return response.request().newBuilder()
                .header("Authorization", "Bearer " + newToken)
                .build();
    }

    // Called after an unauthorized response: refreshes the token once and retries, giving up after three attempts.
    @Nullable
    @Override
    public synchronized Request authenticate(@Nullable Route route, @NonNull Response response) {
        // The first failure has no prior responses and counts 1, so a request is resent at most
        // twice; the third failure in one chain returns null.
        if (countPriorResponses(response) >= 3) {
            Log.w("TokenAuthenticator", "Too many 401 responses, giving up.");
            return null;
        }

        String oldAuthHeader = response.request().header("Authorization");
        String oldToken = extractBearerToken(oldAuthHeader);
        String currentToken = session.getAuthState().getAccessToken();

        if (oldToken != null && oldToken.equals(currentToken)) {
            synchronized (lock) {
                Log.d("TokenAuthenticator", "Refreshing token synchronously...");
                @Nullable
                String newToken = session.getFreshAccessToken();
                if (newToken != null) {
                    Log.d("TokenAuthenticator", "Token refreshed.");
                    return buildRetriedRequest(response);
                } else {
                    Log.e("TokenAuthenticator", "Token refresh failed.");
                }
            }
            return null;
        }

        // Also reached when the failed request carried no bearer token; it is then resent with
        // whatever token the session holds, or not at all if that is null.
        Log.d("TokenAuthenticator", "Token already refreshed in another thread.");
        return buildRetriedRequest(response);
    }
}
