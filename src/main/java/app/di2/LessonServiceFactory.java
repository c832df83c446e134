/*
 * Adapts NetworkModule.provideLessonService to the Provider interface: create or the constructor
 * stores the module and a Retrofit provider, and get combines them on demand, with no result kept
 * between calls.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.lesson.LessonService;

/**
 * Yields the LessonService built by NetworkModule.provideLessonService from an injected Retrofit.
 */
public final class LessonServiceFactory implements Provider<LessonService> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public LessonServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static LessonServiceFactory create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new LessonServiceFactory(networkModule, provider);
    }

    public static LessonService provideLessonService(NetworkModule networkModule, Retrofit client) {
        // checkNotNullFromProvides throws if the module returns null, so the static path and get
        // share one null rule.
        return Preconditions.checkNotNullFromProvides(networkModule.provideLessonService(client));
    }

    @Override
    public LessonService get() {
        return provideLessonService(this.module, this.provider.get());
    }
}
