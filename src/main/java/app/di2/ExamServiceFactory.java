package app.di2;

import M2.F_2;
import tasks.TaskApi;

/**
 * Yields the TaskApi built by NetworkModule.provideTaskApi.
 */
public final class ExamServiceFactory implements f1.a_2<TaskApi> {
    private final NetworkModule module;
    private final f1.a_2<F_2> provider;

    public ExamServiceFactory(NetworkModule module, f1.a_2<F_2> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ExamServiceFactory create(NetworkModule module, f1.a_2<F_2> provider) {
        return new ExamServiceFactory(module, provider);
    }

    public static TaskApi provideExamService(NetworkModule module, F_2 client) {
        return q0.b_2.d(module.provideTaskApi(client));
    }

    @Override
    public TaskApi get() {
        // Each get() resolves the provider again, so the module builds once per call.
        return provideExamService(this.module, this.provider.get());
    }
}
