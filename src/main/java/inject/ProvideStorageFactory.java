/*
 * Builds a ColorResolver by taking the application from its provider and calling
 * AppModule.provideStorage, then returns it through NullChecks. It needs only the application, the
 * first step of the module's chain.
 */
package inject;

import app.common.ColorResolver;

import injection.NullChecks;

import javax.inject.Provider;

import ru.zalrenix.mobileportal.MyApplication;

public final class ProvideStorageFactory implements Provider {
  private final AppModule module;

  private final Provider<MyApplication> application;

  public ProvideStorageFactory(AppModule module, Provider<MyApplication> application) {
    this.module = module;
    this.application = application;
  }

  public static ProvideStorageFactory create(
      AppModule module, Provider<MyApplication> application) {
    return new ProvideStorageFactory(module, application);
  }

  public static ColorResolver proxyProvideStorage(AppModule instance, MyApplication app) {
    return NullChecks.checkNotNullProvided(instance.provideStorage(app));
  }

  @Override
  public ColorResolver get() {
    // Called afresh each time; no instance is kept between calls.
    return proxyProvideStorage(module, application.get());
  }
}
