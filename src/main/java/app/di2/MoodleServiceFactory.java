package app.di2;

import M2.F_2;
import payment.MoodleService;

/**
 * Yields the MoodleService built by NetworkModule.provideMoodleService from an injected F_2.
 */
public final class MoodleServiceFactory implements f1.a_2<MoodleService> {
    private final NetworkModule module;
    private final f1.a_2<F_2> provider;

    public MoodleServiceFactory(NetworkModule networkModule, f1.a_2<F_2> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static MoodleServiceFactory create(NetworkModule networkModule, f1.a_2<F_2> provider) {
        return new MoodleServiceFactory(networkModule, provider);
    }

    public static MoodleService provideMoodleService(NetworkModule networkModule, F_2 client) {
        return q0.b_2.d(networkModule.provideMoodleService(client));
    }

    @Override
    public MoodleService get() {
        // Provider and module run on every get(); this factory holds no built instance.
        return provideMoodleService(this.module, this.provider.get());
    }
}
