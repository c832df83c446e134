/*
 * Adapts AppModule.provideUserSession, which turns AppPreferences into a DataStore, to a Provider.
 * get resolves the preferences from preferencesProvider and passes them with the module to the
 * static method, which throws if the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.storage.DataStore;
import app.storage.AppPreferences;

/**
 * Exposes AppModule.provideUserSession as a DataStore source.
 */
public final class AppModule_ProvideUserSessionFactory implements Provider<DataStore> {
    private final AppModule module;
    private final Provider<AppPreferences> preferencesProvider;

    public AppModule_ProvideUserSessionFactory(AppModule module, Provider<AppPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static AppModule_ProvideUserSessionFactory create(AppModule module, Provider<AppPreferences> preferencesProvider) {
        return new AppModule_ProvideUserSessionFactory(module, preferencesProvider);
    }

    /**
     * A caller that already holds the preferences can call this directly and skip the Provider;
     * the null check still applies.
     */
    public static DataStore provideUserSession(AppModule module, AppPreferences preferences) {
        return Preconditions.checkNotNullFromProvides(module.provideUserSession(preferences));
    }

    @Override
    public DataStore get() {
        return provideUserSession(this.module, this.preferencesProvider.get());
    }
}
