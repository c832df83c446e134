package app.di;

import schedule.ScheduleApi;
import f1.a_2;
import injection.b_2;
import ru.zalrenix.mobileportal.MyApplication;

/**
 * Supplies ScheduleApi. get() asks the application provider again on every call, and
 * AppModule.provideApi constructs a new instance each time.
 */
public final class ApiFactory implements a_2 {
  private final AppModule module;

  private final a_2<MyApplication> applicationProvider;

  public ApiFactory(AppModule module,
      a_2<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ScheduleApi get() {
    return provideApi(module, applicationProvider.get());
  }

  public static ApiFactory create(AppModule module,
      a_2<MyApplication> applicationProvider) {
    return new ApiFactory(module, applicationProvider);
  }

  /**
   * The static form lets callers supply the application directly. Its result goes through b_2.d
   * like the other factories.
   */
  public static ScheduleApi provideApi(AppModule instance, MyApplication application) {
    return b_2.d(instance.provideApi(application));
  }
}
