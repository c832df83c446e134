/*
 * Supplies LessonUiMapper instances: get() fetches the application from its provider and passes it
 * to AppModule.provideStorage. A null result from the module is rejected with an exception rather
 * than returned.
 */
package app.di;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import ru.zalrenix.mobileportal.MyApplication;
import timetable.LessonUiMapper;

public final class StorageFactory implements Provider {
  private final AppModule module;

  private final Provider<MyApplication> applicationProvider;

  public StorageFactory(AppModule module,
      Provider<MyApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LessonUiMapper get() {
    // Nothing is cached here, and the module constructs a new LessonUiMapper each time, so every
    // call returns a fresh one.
    return provideStorage(module, applicationProvider.get());
  }

  public static StorageFactory create(AppModule module,
      Provider<MyApplication> applicationProvider) {
    return new StorageFactory(module, applicationProvider);
  }

  /**
   * Static form for callers that already hold the application. Its result goes through checkNotNullFromProvides like
   * the other factories.
   */
  public static LessonUiMapper provideStorage(AppModule instance, MyApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(application));
  }
}
