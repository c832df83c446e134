/*
 * Adapts NetworkModule.provideGradeBookApi to the Provider interface, producing a GradeBookApi:
 * construction stores the module and a Retrofit provider, and get combines them on each call.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.gradebook.GradeBookApi;

/**
 * Yields the GradeBookApi built by NetworkModule.provideGradeBookApi from an injected Retrofit.
 */
public final class ScheduleServiceFactory implements Provider<GradeBookApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public ScheduleServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static ScheduleServiceFactory create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new ScheduleServiceFactory(networkModule, provider);
    }

    public static GradeBookApi provideScheduleService(NetworkModule networkModule, Retrofit client) {
        // Despite the factory and method names, the module method invoked is provideGradeBookApi;
        // checkNotNullFromProvides throws if it returns null.
        return Preconditions.checkNotNullFromProvides(networkModule.provideGradeBookApi(client));
    }

    @Override
    public GradeBookApi get() {
        // Nothing is cached, so each call builds anew from a fresh provider lookup.
        return provideScheduleService(this.module, this.provider.get());
    }
}
