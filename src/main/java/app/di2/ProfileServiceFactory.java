package app.di2;

import M2.F_2;
import app.profile.ProfileApi;

/**
 * Yields the ProfileApi built by NetworkModule.provideProfileApi from an injected F_2.
 */
public final class ProfileServiceFactory implements f1.a_2<ProfileApi> {
    private final NetworkModule module;
    private final f1.a_2<F_2> provider;

    public ProfileServiceFactory(NetworkModule networkModule, f1.a_2<F_2> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static ProfileServiceFactory create(NetworkModule networkModule, f1.a_2<F_2> provider) {
        return new ProfileServiceFactory(networkModule, provider);
    }

    public static ProfileApi provideProfileService(NetworkModule networkModule, F_2 client) {
        return q0.b_2.d(networkModule.provideProfileApi(client));
    }

    @Override
    public ProfileApi get() {
        // Each get() fetches a client and builds through the module again; nothing is cached.
        return provideProfileService(this.module, this.provider.get());
    }
}
