/*
 * Adapts NetworkModule.provideGroupApi to a Provider. get takes a Retrofit from the held provider
 * and passes it to the static provideGroupApi. That method has the module create the GroupApi
 * proxy and throws on a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import groups.GroupApi;

/**
 * Exposes NetworkModule.provideGroupApi as a GroupApi source.
 */
public final class NetworkModule_ProvideGroupApiFactory implements Provider<GroupApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NetworkModule_ProvideGroupApiFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkModule_ProvideGroupApiFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new NetworkModule_ProvideGroupApiFactory(module, provider);
    }

    public static GroupApi provideGroupApi(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideGroupApi(retrofit));
    }

    @Override
    public GroupApi get() {
        // The Retrofit provider is asked on every get, and a new proxy results each time unless
        // the caller caches it.
        return provideGroupApi(this.module, this.provider.get());
    }
}
