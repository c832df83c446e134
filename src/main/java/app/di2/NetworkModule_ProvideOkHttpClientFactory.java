/*
 * Adapts NetworkModule.provideOkHttpClient to a Provider. get resolves the TokenAuthenticator and
 * then the AuthInterceptor from their providers. It passes both, with the module, to the static
 * provideOkHttpClient, which throws if the resulting client is null.
 */
package app.di2;

import app.auth.AuthInterceptor;
import app.storage.TokenAuthenticator;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Exposes NetworkModule.provideOkHttpClient as an OkHttpClient source.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<TokenAuthenticator> authenticatorProvider;
    private final Provider<AuthInterceptor> interceptorProvider;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module, Provider<TokenAuthenticator> authenticatorProvider, Provider<AuthInterceptor> interceptorProvider) {
        this.module = module;
        this.authenticatorProvider = authenticatorProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module, Provider<TokenAuthenticator> authenticatorProvider, Provider<AuthInterceptor> interceptorProvider) {
        return new NetworkModule_ProvideOkHttpClientFactory(module, authenticatorProvider, interceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkModule module, TokenAuthenticator authenticator, AuthInterceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(authenticator, interceptor));
    }

    @Override
    public OkHttpClient get() {
        // Every get builds a whole new OkHttpClient, with its own connection pool and dispatcher.
        // Retrofit and Picasso each take a client, so they share a single one only if the provider
        // handed to them caches this one.
        return provideOkHttpClient(this.module, this.authenticatorProvider.get(), this.interceptorProvider.get());
    }
}
