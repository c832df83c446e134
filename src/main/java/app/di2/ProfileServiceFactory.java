/*
 * Adapts NetworkModule.provideProfileApi to the Provider interface: construction stores the module
 * and a Retrofit provider, and get resolves the Retrofit and builds a ProfileApi each time it is
 * called.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.profile.ProfileApi;

/**
 * Yields the ProfileApi built by NetworkModule.provideProfileApi from an injected Retrofit.
 */
public final class ProfileServiceFactory implements Provider<ProfileApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public ProfileServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static ProfileServiceFactory create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new ProfileServiceFactory(networkModule, provider);
    }

    public static ProfileApi provideProfileService(NetworkModule networkModule, Retrofit client) {
        // The module method called is provideProfileApi, though this method is named
        // provideProfileService; a null result makes checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(networkModule.provideProfileApi(client));
    }

    @Override
    public ProfileApi get() {
        return provideProfileService(this.module, this.provider.get());
    }
}
