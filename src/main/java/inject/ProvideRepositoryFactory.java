/*
 * Builds a PaymentDataStore on request. It pulls the application and UserPreferences from their
 * providers, passes them to AppModule.provideRepository, and returns the result through
 * NullChecks. The constructor and create only store the three references; all work happens in get.
 */
package inject;

import injection.NullChecks;

import payment.UserPreferences;
import payment.store.PaymentDataStore;

import javax.inject.Provider;

import ru.zalrenix.mobileportal.MyApplication;

public final class ProvideRepositoryFactory implements Provider {
  private final AppModule module;

  private final Provider<MyApplication> application;

  private final Provider<UserPreferences> service;

  public ProvideRepositoryFactory(
      AppModule module,
      Provider<MyApplication> application,
      Provider<UserPreferences> service) {
    this.module = module;
    this.application = application;
    this.service = service;
  }

  public static ProvideRepositoryFactory create(
      AppModule module,
      Provider<MyApplication> application,
      Provider<UserPreferences> service) {
    return new ProvideRepositoryFactory(module, application, service);
  }

  public static PaymentDataStore proxyProvideRepository(
      AppModule instance, MyApplication app, UserPreferences service) {
    // The static form serves callers that already hold the module and both arguments, so no
    // provider is consulted.
    return NullChecks.checkNotNullProvided(instance.provideRepository(app, service));
  }

  @Override
  public PaymentDataStore get() {
    // Each call asks both providers again and calls provideRepository again; nothing is cached
    // here.
    return proxyProvideRepository(module, application.get(), service.get());
  }
}
