/*
 * Supplies a TaskApi by handing a Retrofit from the injected provider to
 * NetworkModule.provideTaskApi and passing the result through Dagger's null check.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import tasks.TaskApi;

public final class ExamServiceFactory implements Provider<TaskApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public ExamServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ExamServiceFactory create(NetworkModule module, Provider<Retrofit> provider) {
        return new ExamServiceFactory(module, provider);
    }

    public static TaskApi provideExamService(NetworkModule module, Retrofit client) {
        // Throws instead of returning when the module yields null.
        return Preconditions.checkNotNullFromProvides(module.provideTaskApi(client));
    }

    @Override
    public TaskApi get() {
        // Nothing is cached here; each get asks both the provider and the module again.
        return provideExamService(this.module, this.provider.get());
    }
}
