package app.di;

import f1.a_2;
import injection.b_2;
import ru.zalrenix.mobileportal.MyApplication;
import timetable.LessonUiMapper;

/**
 * Supplies the LessonUiMapper that AppModule.provideStorage creates. That method constructs a new
 * mapper on every call.
 */
public final class StorageFactory implements a_2 {
  private final AppModule module;

  private final a_2<MyApplication> applicationProvider;

  public StorageFactory(AppModule module,
      a_2<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LessonUiMapper get() {
    // The application provider is asked again on each get().
    return provideStorage(module, applicationProvider.get());
  }

  public static StorageFactory create(AppModule module,
      a_2<MyApplication> applicationProvider) {
    return new StorageFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the application. Its result goes through b_2.d like
   * the other factories.
   */
  public static LessonUiMapper provideStorage(AppModule instance, MyApplication application) {
    return b_2.d(instance.provideStorage(application));
  }
}
