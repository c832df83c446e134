/*
 * Supplies an ActivityComponent by handing a Retrofit from the injected provider to
 * NetworkModule.provideApiService and passing the result through Dagger's null check.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import core.ActivityComponent;

public final class ApiServiceFactory implements Provider<ActivityComponent> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApiServiceFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new ApiServiceFactory(module, provider);
    }

    public static ActivityComponent provideApiService(NetworkModule module, Retrofit client) {
        // checkNotNullFromProvides throws when the module method returns null, so callers never
        // receive null from here.
        return Preconditions.checkNotNullFromProvides(module.provideApiService(client));
    }

    @Override
    public ActivityComponent get() {
        // No result is kept, so each call builds anew.
        return provideApiService(this.module, this.provider.get());
    }
}
