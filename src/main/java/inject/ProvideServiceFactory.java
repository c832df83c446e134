package inject;

import app.common.ColorResolver;

import injection.NullChecks;

import payment.UserPreferences;

import provider.PresenterFactory;

import ru.zalrenix.mobileportal.MyApplication;

/**
 * Builds UserPreferences through AppModule.provideService. Each get asks both factories again, so
 * a new ColorResolver may be made per call.
 */
public final class ProvideServiceFactory implements PresenterFactory {
  private final AppModule module;

  private final PresenterFactory<MyApplication> application;

  private final PresenterFactory<ColorResolver> storage;

  public ProvideServiceFactory(
      AppModule module,
      PresenterFactory<MyApplication> application,
      PresenterFactory<ColorResolver> storage) {
    this.module = module;
    this.application = application;
    this.storage = storage;
  }

  public static ProvideServiceFactory create(
      AppModule module,
      PresenterFactory<MyApplication> application,
      PresenterFactory<ColorResolver> storage) {
    return new ProvideServiceFactory(module, application, storage);
  }

  public static UserPreferences proxyProvideService(
      AppModule instance, MyApplication app, ColorResolver resolver) {
    // Static entry point for callers that already hold the arguments; the module's result passes
    // through NullChecks.checkNotNullProvided.
    return NullChecks.checkNotNullProvided(instance.provideService(app, resolver));
  }

  @Override
  public UserPreferences get() {
    return proxyProvideService(module, application.get(), storage.get());
  }
}
