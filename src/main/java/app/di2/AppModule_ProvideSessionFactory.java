/*
 * Adapts AppModule.provideSession to a javax.inject.Provider. get hands the held module to the
 * static provideSession, which calls the module and throws if it returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.auth.AuthenticationManager;

/**
 * Exposes AppModule.provideSession as an AuthenticationManager source.
 */
public final class AppModule_ProvideSessionFactory implements Provider<AuthenticationManager> {
    private final AppModule module;

    public AppModule_ProvideSessionFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideSessionFactory create(AppModule module) {
        return new AppModule_ProvideSessionFactory(module);
    }

    public static AuthenticationManager provideSession(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSession());
    }

    @Override
    public AuthenticationManager get() {
        // Every get calls the module again, because nothing is cached in this class.
        return provideSession(this.module);
    }
}
