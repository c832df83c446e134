/*
 * Adapts NetworkModule.provideMoodleService to the Provider interface: the constructor or create
 * keeps the module and a Retrofit provider, and each get call resolves a Retrofit, then asks the
 * module for a MoodleService.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import payment.MoodleService;

/**
 * Yields the MoodleService built by NetworkModule.provideMoodleService from an injected Retrofit.
 */
public final class MoodleServiceFactory implements Provider<MoodleService> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public MoodleServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static MoodleServiceFactory create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new MoodleServiceFactory(networkModule, provider);
    }

    public static MoodleService provideMoodleService(NetworkModule networkModule, Retrofit client) {
        // A null from the module makes checkNotNullFromProvides throw rather than return.
        return Preconditions.checkNotNullFromProvides(networkModule.provideMoodleService(client));
    }

    @Override
    public MoodleService get() {
        // No instance is cached here.
        return provideMoodleService(this.module, this.provider.get());
    }
}
