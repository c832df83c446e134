/*
 * Supplies ScheduleApi instances: get() takes the application from its provider and passes it,
 * with the module, to provideApi. provideApi calls AppModule.provideApi and turns a null result
 * into an exception. Nothing is cached, so each get() builds a new ScheduleApi.
 */
package app.di;

import schedule.ScheduleApi;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import ru.zalrenix.mobileportal.MyApplication;

public final class ApiFactory implements Provider {
  private final AppModule module;

  private final Provider<MyApplication> applicationProvider;

  public ApiFactory(AppModule module,
      Provider<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScheduleApi get() {
    // The application provider is queried on every call, not once at construction.
    return provideApi(module, applicationProvider.get());
  }

  public static ApiFactory create(AppModule module,
      Provider<MyApplication> applicationProvider) {
    return new ApiFactory(module, applicationProvider);
  }

  /**
   * The static form lets callers supply the application directly. Its result goes through checkNotNullFromProvides
   * like the other factories.
   */
  public static ScheduleApi provideApi(AppModule instance, MyApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(application));
  }
}
