/*
 * Pairs an AppModule with a provider of AuthenticationManager. get first asks that provider for a
 * manager, then passes it to provideAuthInterceptor and checks that the result is non-null.
 * Whether interceptors share one manager depends on what sessionProvider returns on repeated
 * calls.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.auth.AuthInterceptor;
import app.auth.AuthenticationManager;

/**
 * Exposes AppModule.provideAuthInterceptor as an AuthInterceptor source.
 */
public final class AppModule_ProvideAuthInterceptorFactory implements Provider<AuthInterceptor> {
    private final AppModule module;
    /**
     * Queried on every get rather than at construction, so the manager is obtained only when an
     * interceptor is requested.
     */
    private final Provider<AuthenticationManager> sessionProvider;

    public AppModule_ProvideAuthInterceptorFactory(AppModule module, Provider<AuthenticationManager> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static AppModule_ProvideAuthInterceptorFactory create(AppModule module, Provider<AuthenticationManager> sessionProvider) {
        return new AppModule_ProvideAuthInterceptorFactory(module, sessionProvider);
    }

    public static AuthInterceptor provideAuthInterceptor(AppModule module, AuthenticationManager session) {
        return Preconditions.checkNotNullFromProvides(module.provideAuthInterceptor(session));
    }

    @Override
    public AuthInterceptor get() {
        return provideAuthInterceptor(this.module, this.sessionProvider.get());
    }
}
