/*
 * Adapts NetworkModule.provideRetakeApi to a Provider. get takes a Retrofit from the held provider
 * and hands it with the module to the static provideRetakeApi, which yields the RetakeApi proxy or
 * throws if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import ui.retake.RetakeApi;

/**
 * Exposes NetworkModule.provideRetakeApi as a RetakeApi source.
 */
public final class NetworkModule_ProvideRetakeApiFactory implements Provider<RetakeApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NetworkModule_ProvideRetakeApiFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkModule_ProvideRetakeApiFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new NetworkModule_ProvideRetakeApiFactory(module, provider);
    }

    public static RetakeApi provideRetakeApi(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideRetakeApi(retrofit));
    }

    @Override
    public RetakeApi get() {
        // Nothing is cached here, so every get creates a new proxy.
        return provideRetakeApi(this.module, this.provider.get());
    }
}
