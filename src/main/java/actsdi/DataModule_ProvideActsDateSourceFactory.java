/*
 * Adapts DataModule.provideActsDateSource to the Provider interface. On every get it asks the
 * application provider for the application and passes it, with the module, to the static method.
 * That method returns the module's new date source after a null check.
 */
package actsdi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import actsremote.ActsDateSource;
import ru.zalrenix.mobileportal.MyApplication;

/**
 * Exposes DataModule.provideActsDateSource as an ActsDateSource source.
 */
public final class DataModule_ProvideActsDateSourceFactory implements Provider<ActsDateSource> {
    private final DataModule module;
    private final Provider<MyApplication> applicationProvider;

    public DataModule_ProvideActsDateSourceFactory(DataModule module, Provider<MyApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static DataModule_ProvideActsDateSourceFactory create(DataModule module, Provider<MyApplication> applicationProvider) {
        return new DataModule_ProvideActsDateSourceFactory(module, applicationProvider);
    }

    /**
     * Can be called directly when the application is already at hand; a null from the module ends
     * in NullPointerException.
     */
    public static ActsDateSource provideActsDateSource(DataModule module, MyApplication application) {
        return Preconditions.checkNotNullFromProvides(module.provideActsDateSource(application));
    }

    @Override
    public ActsDateSource get() {
        return provideActsDateSource(this.module, this.applicationProvider.get());
    }
}
