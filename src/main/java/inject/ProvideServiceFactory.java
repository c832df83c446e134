/*
 * Builds UserPreferences on request. It takes the application and a ColorResolver from their
 * providers, calls AppModule.provideService, and returns the result through NullChecks. The
 * constructor and create only store references; work happens in get.
 */
package inject;

import app.common.ColorResolver;

import injection.NullChecks;

import payment.UserPreferences;

import javax.inject.Provider;

import ru.zalrenix.mobileportal.MyApplication;

public final class ProvideServiceFactory implements Provider {
  private final AppModule module;

  private final Provider<MyApplication> application;

  /**
   * Holds the ColorResolver provider, which matches what AppModule.provideStorage returns.
   */
  private final Provider<ColorResolver> storage;

  public ProvideServiceFactory(
      AppModule module,
      Provider<MyApplication> application,
      Provider<ColorResolver> storage) {
    this.module = module;
    this.application = application;
    this.storage = storage;
  }

  public static ProvideServiceFactory create(
      AppModule module,
      Provider<MyApplication> application,
      Provider<ColorResolver> storage) {
    return new ProvideServiceFactory(module, application, storage);
  }

  public static UserPreferences proxyProvideService(
      AppModule instance, MyApplication app, ColorResolver resolver) {
    return NullChecks.checkNotNullProvided(instance.provideService(app, resolver));
  }

  @Override
  public UserPreferences get() {
    // Each call reads both providers again and builds a new UserPreferences, because no result is
    // kept.
    return proxyProvideService(module, application.get(), storage.get());
  }
}
