/*
 * Adapts NetworkModule.provideActsApi to a Provider. get resolves a Retrofit from the held
 * provider and hands it to the static provideActsApi, which asks the module for the ActsApi proxy
 * and throws if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import actsremote.ActsApi;

/**
 * Exposes NetworkModule.provideActsApi as an ActsApi source.
 */
public final class NetworkModule_ProvideActsApiFactory implements Provider<ActsApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NetworkModule_ProvideActsApiFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkModule_ProvideActsApiFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new NetworkModule_ProvideActsApiFactory(module, provider);
    }

    public static ActsApi provideActsApi(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideActsApi(retrofit));
    }

    @Override
    public ActsApi get() {
        // Each get asks the module for a fresh proxy, so keeping a single instance depends on
        // caching around this class.
        return provideActsApi(this.module, this.provider.get());
    }
}
