/*
 * Supplies ScheduleRepository instances by combining a ScheduleApi and a TimetableRepository, each
 * taken from its own provider, through AppModule.provideRepository. A null result from the module
 * is rejected by checkNotNullFromProvides with an exception rather than returned.
 */
package app.di;

import schedule.ScheduleApi;
import schedule.ScheduleRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import timetable.TimetableRepository;

public final class RepositoryFactory implements Provider {
  private final AppModule module;

  private final Provider<ScheduleApi> apiProvider;

  private final Provider<TimetableRepository> sourceProvider;

  public RepositoryFactory(AppModule module, Provider<ScheduleApi> apiProvider,
      Provider<TimetableRepository> sourceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ScheduleRepository get() {
    // Both providers are called on each get(), the api provider first, so every call builds a new
    // repository from whatever instances those providers give at that moment.
    return provideRepository(module, apiProvider.get(), sourceProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
      Provider<ScheduleApi> apiProvider,
      Provider<TimetableRepository> sourceProvider) {
    return new RepositoryFactory(module, apiProvider, sourceProvider);
  }

  /**
   * Static form for callers that already hold both dependencies. Its result goes through checkNotNullFromProvides as
   * in get().
   */
  public static ScheduleRepository provideRepository(AppModule instance, ScheduleApi scheduleApi,
      TimetableRepository sr) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(scheduleApi, sr));
  }
}
