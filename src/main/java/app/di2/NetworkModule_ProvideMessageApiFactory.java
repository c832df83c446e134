/*
 * Adapts NetworkModule.provideMessageApi, the journalapi MessageApi rather than the MessagesApi of
 * the messages package, to a Provider. get resolves a Retrofit and passes it to the static method,
 * which throws if the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import journalapi.MessageApi;

/**
 * Exposes NetworkModule.provideMessageApi as a MessageApi source.
 */
public final class NetworkModule_ProvideMessageApiFactory implements Provider<MessageApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NetworkModule_ProvideMessageApiFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkModule_ProvideMessageApiFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new NetworkModule_ProvideMessageApiFactory(module, provider);
    }

    public static MessageApi provideMessageApi(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideMessageApi(retrofit));
    }

    @Override
    public MessageApi get() {
        // A new proxy is made on each get, since neither this class nor the module keeps one.
        return provideMessageApi(this.module, this.provider.get());
    }
}
