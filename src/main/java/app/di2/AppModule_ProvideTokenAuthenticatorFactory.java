/*
 * Adapts AppModule.provideTokenAuthenticator to a Provider. get first pulls an
 * AuthenticationManager from sessionProvider. It then passes that manager and the module to the
 * static provideTokenAuthenticator, which throws on a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.TokenAuthenticator;
import app.auth.AuthenticationManager;

/**
 * Exposes AppModule.provideTokenAuthenticator as a TokenAuthenticator source.
 */
public final class AppModule_ProvideTokenAuthenticatorFactory implements Provider<TokenAuthenticator> {
    private final AppModule module;
    private final Provider<AuthenticationManager> sessionProvider;

    public AppModule_ProvideTokenAuthenticatorFactory(AppModule module, Provider<AuthenticationManager> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static AppModule_ProvideTokenAuthenticatorFactory create(AppModule module, Provider<AuthenticationManager> sessionProvider) {
        return new AppModule_ProvideTokenAuthenticatorFactory(module, sessionProvider);
    }

    public static TokenAuthenticator provideTokenAuthenticator(AppModule module, AuthenticationManager session) {
        return Preconditions.checkNotNullFromProvides(module.provideTokenAuthenticator(session));
    }

    @Override
    public TokenAuthenticator get() {
        // The session is resolved before the module runs, and it is asked for afresh on each get.
        // Whether the same manager comes back depends on sessionProvider, not on this class.
        return provideTokenAuthenticator(this.module, this.sessionProvider.get());
    }
}
