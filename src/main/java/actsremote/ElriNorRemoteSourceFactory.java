/*
 * Provider that builds a new ElriNorRemoteSource on every get, each over the ActsApi that the
 * stored api provider returns at that moment; no instance is cached.
 */
package actsremote;

import javax.inject.Provider;

/**
 * Yields an ElriNorRemoteSource over the ActsApi from the given provider.
 */
public final class ElriNorRemoteSourceFactory implements Provider<ElriNorRemoteSource> {
    private final Provider<ActsApi> apiProvider;

    public ElriNorRemoteSourceFactory(Provider<ActsApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ElriNorRemoteSourceFactory create(Provider<ActsApi> apiProvider) {
        return new ElriNorRemoteSourceFactory(apiProvider);
    }

    @Override
    public ElriNorRemoteSource get() {
        return new ElriNorRemoteSource(apiProvider.get());
    }
}
