package app.di2;

import M2.F_2;
import core.ActivityComponent;

/**
 * Exposes NetworkModule.provideApiService as an ActivityComponent source.
 */
public final class ApiServiceFactory implements f1.a_2<ActivityComponent> {
    private final NetworkModule module;
    private final f1.a_2<F_2> provider;

    public ApiServiceFactory(NetworkModule module, f1.a_2<F_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApiServiceFactory create(NetworkModule module, f1.a_2<F_2> provider) {
        return new ApiServiceFactory(module, provider);
    }

    public static ActivityComponent provideApiService(NetworkModule module, F_2 client) {
        return q0.b_2.d(module.provideApiService(client));
    }

    @Override
    public ActivityComponent get() {
        // Nothing is cached: every get() fetches a client from the provider and calls the module
        // again.
        return provideApiService(this.module, this.provider.get());
    }
}
