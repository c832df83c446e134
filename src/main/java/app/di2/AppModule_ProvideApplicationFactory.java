/*
 * Wraps one AppModule; each get goes through the static helper, which throws NullPointerException
 * on null. Because provideApplication returns its stored field, every get yields the same
 * MyApplication.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.zalrenix.mobileportal.MyApplication;

/**
 * Exposes AppModule.provideApplication as a MyApplication source.
 */
public final class AppModule_ProvideApplicationFactory implements Provider<MyApplication> {
    private final AppModule module;

    public AppModule_ProvideApplicationFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideApplicationFactory create(AppModule module) {
        return new AppModule_ProvideApplicationFactory(module);
    }

    /**
     * The static form can be called without creating a factory.
     */
    public static MyApplication provideApplication(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideApplication());
    }

    @Override
    public MyApplication get() {
        return provideApplication(this.module);
    }
}
