package app.di;

import schedule.ScheduleApi;
import schedule.ScheduleRepository;
import f1.a_2;
import injection.b_2;
import timetable.TimetableRepository;

/**
 * Supplies ScheduleRepository built from two other providers. Whether instances are shared depends
 * entirely on the providers passed to create.
 */
public final class RepositoryFactory implements a_2 {
  private final AppModule module;

  private final a_2<ScheduleApi> apiProvider;

  private final a_2<TimetableRepository> sourceProvider;

  public RepositoryFactory(AppModule module, a_2<ScheduleApi> apiProvider,
      a_2<TimetableRepository> sourceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ScheduleRepository get() {
    // Both providers are queried on every get(), and AppModule.provideRepository constructs a new
    // repository each time.
    return provideRepository(module, apiProvider.get(), sourceProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      a_2<ScheduleApi> apiProvider,
      a_2<TimetableRepository> sourceProvider) {
    return new RepositoryFactory(module, apiProvider, sourceProvider);
  }

  /**
   * Static form for callers that already hold both dependencies. Its result goes through b_2.d as
   * in get().
   */
  public static ScheduleRepository provideRepository(AppModule instance, ScheduleApi scheduleApi,
      TimetableRepository sr) {
    return b_2.d(instance.provideRepository(scheduleApi, sr));
  }
}
