/*
 * Adapts DataModule.provideElriNorRepository to the Provider interface. Each get first takes a
 * holder and then a remote source from their providers, in that order. It passes both, with the
 * module, to the static method, which calls the module and rejects a null result.
 */
package actsdi;

import actsremote.ElriNorRemoteSource;
import app.elrinor.data.ActsDatabaseHolder;
import app.elrinor.data.ElriNorRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes DataModule.provideElriNorRepository as an ElriNorRepository source.
 */
public final class DataModule_ProvideElriNorRepositoryFactory implements Provider<ElriNorRepository> {
    private final DataModule module;
    /**
     * Whether repositories share a holder or a remote source depends on what these providers
     * return on each get; this class caches nothing.
     */
    private final Provider<ActsDatabaseHolder> holderProvider;
    private final Provider<ElriNorRemoteSource> remoteSourceProvider;

    public DataModule_ProvideElriNorRepositoryFactory(DataModule module, Provider<ActsDatabaseHolder> holderProvider, Provider<ElriNorRemoteSource> remoteSourceProvider) {
        this.module = module;
        this.holderProvider = holderProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static DataModule_ProvideElriNorRepositoryFactory create(DataModule module, Provider<ActsDatabaseHolder> holderProvider, Provider<ElriNorRemoteSource> remoteSourceProvider) {
        return new DataModule_ProvideElriNorRepositoryFactory(module, holderProvider, remoteSourceProvider);
    }

    public static ElriNorRepository provideElriNorRepository(DataModule module, ActsDatabaseHolder holder, ElriNorRemoteSource remoteSource) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideElriNorRepository(holder, remoteSource));
    }

    @Override
    public ElriNorRepository get() {
        return provideElriNorRepository(this.module, this.holderProvider.get(), this.remoteSourceProvider.get());
    }
}
