package app.di2;

import M2.F_2;
import app.lesson.LessonService;

/**
 * Yields the LessonService built by NetworkModule.provideLessonService from an injected F_2.
 */
public final class LessonServiceFactory implements f1.a_2<LessonService> {
    private final NetworkModule module;
    private final f1.a_2<F_2> provider;

    public LessonServiceFactory(NetworkModule networkModule, f1.a_2<F_2> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static LessonServiceFactory create(NetworkModule networkModule, f1.a_2<F_2> provider) {
        return new LessonServiceFactory(networkModule, provider);
    }

    public static LessonService provideLessonService(NetworkModule networkModule, F_2 client) {
        return q0.b_2.d(networkModule.provideLessonService(client));
    }

    @Override
    public LessonService get() {
        // Not cached here: every get() fetches a client and calls the module anew.
        return provideLessonService(this.module, this.provider.get());
    }
}
