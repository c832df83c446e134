package app.auth;

import a2.D_2;
import a2.w_2;

public class AuthInterceptor implements w_2 {
    private final AuthenticationManager manager;
    private final Object lock = new Object();

    public AuthInterceptor(AuthenticationManager manager) {
        this.manager = manager;
    }

    /**
     * The state is read on every request, so a saved update applies to the next call.
     */
    @Override
    public D_2 a(w_2.a_2 chain) {
        String token = manager.getAuthState().c();

        // Build new request with Authorization header
        return chain.b(chain.a().i()
          .c("Authorization", "Bearer " + token)
          .a());
    }
}
