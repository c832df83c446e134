/*
 * Adds an Authorization bearer header to each OkHttp request, using the access token from the
 * manager's current auth state.
 */
package app.auth;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private final AuthenticationManager manager;
    private final Object lock = new Object();

    public AuthInterceptor(AuthenticationManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The token is read again on every request and is not refreshed here.
        String token = manager.getAuthState().getAccessToken();

        // Build new request with Authorization header
        return chain.proceed(chain.request().newBuilder()
          .header("Authorization", "Bearer " + token)
          .build());
    }
}
