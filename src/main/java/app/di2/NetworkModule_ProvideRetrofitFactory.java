/*
 * Adapts NetworkModule.provideRetrofit to a Provider. get resolves an OkHttpClient from
 * clientProvider and passes it to the static provideRetrofit, which builds the Retrofit on that
 * client and throws if the result is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Exposes NetworkModule.provideRetrofit as a Retrofit source.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Provider<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        return new NetworkModule_ProvideRetrofitFactory(module, clientProvider);
    }

    public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(module.provideRetrofit(client));
    }

    @Override
    public Retrofit get() {
        // The client provider is asked on every get. Without caching, each Retrofit would
        // therefore sit on a newly built client with its own connection pool.
        return provideRetrofit(this.module, this.clientProvider.get());
    }
}
