/*
 * Returns the module's application as a Context on each get; the static helper throws
 * NullPointerException if the module ever yields null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

/**
 * Exposes AppModule.provideContext as a Context source.
 */
public final class AppModule_ProvideContextFactory implements Provider<Context> {
    private final AppModule module;

    public AppModule_ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideContextFactory create(AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
