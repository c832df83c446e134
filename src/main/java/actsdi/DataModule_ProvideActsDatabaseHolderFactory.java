/*
 * Adapts DataModule.provideActsDatabaseHolder to the Provider interface. Each get reads the
 * application from the stored provider and routes it through the static provide method, which
 * calls the module and rejects a null result. Nothing is cached, so every get builds a new holder.
 */
package actsdi;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.elrinor.data.ActsDatabaseHolder;
import ru.zalrenix.mobileportal.MyApplication;

/**
 * Exposes DataModule.provideActsDatabaseHolder as an ActsDatabaseHolder source.
 */
public final class DataModule_ProvideActsDatabaseHolderFactory implements Provider<ActsDatabaseHolder> {
    private final DataModule module;
    private final Provider<MyApplication> applicationProvider;

    public DataModule_ProvideActsDatabaseHolderFactory(DataModule module, Provider<MyApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static DataModule_ProvideActsDatabaseHolderFactory create(DataModule module, Provider<MyApplication> applicationProvider) {
        return new DataModule_ProvideActsDatabaseHolderFactory(module, applicationProvider);
    }

    /**
     * Dagger's check throws NullPointerException if the module ever returns null, instead of
     * handing null onward.
     */
    public static ActsDatabaseHolder provideActsDatabaseHolder(DataModule module, MyApplication application) {
        return Preconditions.checkNotNullFromProvides(module.provideActsDatabaseHolder(application));
    }

    @Override
    public ActsDatabaseHolder get() {
        return provideActsDatabaseHolder(this.module, this.applicationProvider.get());
    }
}
