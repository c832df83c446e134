/*
 * Adapts NetworkModule.provideMailApi to a Provider. get fetches a Retrofit from the held provider
 * and passes it with the module to the static provideMailApi, which returns the MailApi proxy or
 * throws if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import contact.MailApi;

/**
 * Exposes NetworkModule.provideMailApi as a MailApi source.
 */
public final class NetworkModule_ProvideMailApiFactory implements Provider<MailApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NetworkModule_ProvideMailApiFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkModule_ProvideMailApiFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new NetworkModule_ProvideMailApiFactory(module, provider);
    }

    public static MailApi provideMailApi(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideMailApi(retrofit));
    }

    @Override
    public MailApi get() {
        // No instance is kept here, so every get yields a newly created proxy built on whatever
        // Retrofit the provider returns.
        return provideMailApi(this.module, this.provider.get());
    }
}
