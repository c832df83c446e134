/*
 * Adapts NetworkModule.provideTimetableService, app.timetable.TimetableService rather than
 * timetable.TimetableApi, to a Provider. get resolves a Retrofit from the held provider and passes
 * it with the module to the static provideTimetableService, which throws if the proxy is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.timetable.TimetableService;

/**
 * Exposes NetworkModule.provideTimetableService as a TimetableService source.
 */
public final class NetworkModule_ProvideTimetableServiceFactory implements Provider<TimetableService> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NetworkModule_ProvideTimetableServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkModule_ProvideTimetableServiceFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new NetworkModule_ProvideTimetableServiceFactory(module, provider);
    }

    public static TimetableService provideTimetableService(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideTimetableService(retrofit));
    }

    @Override
    public TimetableService get() {
        // Both the Retrofit provider and the module run again on every get, so each call returns a
        // new proxy.
        return provideTimetableService(this.module, this.provider.get());
    }
}
