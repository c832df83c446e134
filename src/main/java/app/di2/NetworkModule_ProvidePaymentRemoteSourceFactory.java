/*
 * Adapts NetworkModule.providePaymentRemoteSource to a Provider, so PaymentRemoteSource calls go
 * through the same Retrofit as the other APIs. get resolves that Retrofit and passes it to the
 * static method, which throws if the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import payment.PaymentRemoteSource;

/**
 * Exposes NetworkModule.providePaymentRemoteSource as a PaymentRemoteSource source.
 */
public final class NetworkModule_ProvidePaymentRemoteSourceFactory implements Provider<PaymentRemoteSource> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NetworkModule_ProvidePaymentRemoteSourceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkModule_ProvidePaymentRemoteSourceFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new NetworkModule_ProvidePaymentRemoteSourceFactory(module, provider);
    }

    public static PaymentRemoteSource providePaymentRemoteSource(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentRemoteSource(retrofit));
    }

    @Override
    public PaymentRemoteSource get() {
        // The Retrofit provider is consulted on every get, and the module creates a new proxy each
        // time.
        return providePaymentRemoteSource(this.module, this.provider.get());
    }
}
