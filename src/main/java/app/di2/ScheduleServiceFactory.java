package app.di2;

import M2.F_2;
import app.gradebook.GradeBookApi;

/**
 * Yields the GradeBookApi built by NetworkModule.provideGradeBookApi from an injected F_2.
 */
public final class ScheduleServiceFactory implements f1.a_2<GradeBookApi> {
    private final NetworkModule module;
    private final f1.a_2<F_2> provider;

    public ScheduleServiceFactory(NetworkModule networkModule, f1.a_2<F_2> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static ScheduleServiceFactory create(NetworkModule networkModule, f1.a_2<F_2> provider) {
        return new ScheduleServiceFactory(networkModule, provider);
    }

    public static GradeBookApi provideScheduleService(NetworkModule networkModule, F_2 client) {
        return q0.b_2.d(networkModule.provideGradeBookApi(client));
    }

    @Override
    public GradeBookApi get() {
        // No caching: each get() pulls a fresh client from the provider and rebuilds through the
        // module.
        return provideScheduleService(this.module, this.provider.get());
    }
}
