/*
 * Adapts NetworkModule.provideTimetableApi, timetable.TimetableApi rather than
 * app.timetable.TimetableService, to a Provider. get resolves a Retrofit from the held provider
 * and passes it to the static method, which throws on a null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import timetable.TimetableApi;

/**
 * Exposes NetworkModule.provideTimetableApi as a TimetableApi source.
 */
public final class NetworkModule_ProvideTimetableApiFactory implements Provider<TimetableApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NetworkModule_ProvideTimetableApiFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkModule_ProvideTimetableApiFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new NetworkModule_ProvideTimetableApiFactory(module, provider);
    }

    public static TimetableApi provideTimetableApi(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideTimetableApi(retrofit));
    }

    @Override
    public TimetableApi get() {
        // Each get builds a new proxy through the module, so sharing one instance depends on
        // caching outside this class.
        return provideTimetableApi(this.module, this.provider.get());
    }
}
