/*
 * Adapts NetworkModule.provideMessagesApi, the MessagesApi of the messages package rather than
 * journalapi's MessageApi, to a Provider. get resolves a Retrofit from the held provider and
 * passes it to the static method, which rejects a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import messages.MessagesApi;

/**
 * Exposes NetworkModule.provideMessagesApi as a MessagesApi source.
 */
public final class NetworkModule_ProvideMessagesApiFactory implements Provider<MessagesApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NetworkModule_ProvideMessagesApiFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkModule_ProvideMessagesApiFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new NetworkModule_ProvideMessagesApiFactory(module, provider);
    }

    public static MessagesApi provideMessagesApi(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideMessagesApi(retrofit));
    }

    @Override
    public MessagesApi get() {
        // Each get goes through the Retrofit provider and the module again, so it returns a new
        // proxy.
        return provideMessagesApi(this.module, this.provider.get());
    }
}
