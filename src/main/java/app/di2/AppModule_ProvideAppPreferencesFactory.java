/*
 * Wraps one AppModule and, on each get, calls provideAppPreferences through the static helper. The
 * helper rejects a null result via Preconditions.checkNotNullFromProvides, which throws
 * NullPointerException. Because the module method constructs a new object, every get returns a new
 * AppPreferences.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.AppPreferences;

/**
 * Exposes AppModule.provideAppPreferences as an AppPreferences source.
 */
public final class AppModule_ProvideAppPreferencesFactory implements Provider<AppPreferences> {
    private final AppModule module;

    public AppModule_ProvideAppPreferencesFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideAppPreferencesFactory create(AppModule module) {
        return new AppModule_ProvideAppPreferencesFactory(module);
    }

    /**
     * The static form lets callers obtain the value without a factory instance.
     */
    public static AppPreferences provideAppPreferences(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppPreferences());
    }

    @Override
    public AppPreferences get() {
        return provideAppPreferences(this.module);
    }
}
