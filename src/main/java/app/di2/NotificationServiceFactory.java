/*
 * Adapts NetworkModule.provideNotificationService to the Provider interface: the module and a
 * Retrofit provider are stored at construction, and get resolves a Retrofit first, then builds the
 * service from it.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.notification.NotificationService;

/**
 * Yields the NotificationService built by NetworkModule.provideNotificationService from an
 * injected Retrofit.
 */
public final class NotificationServiceFactory implements Provider<NotificationService> {
    private final NetworkModule module;
    private final Provider<Retrofit> provider;

    public NotificationServiceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static NotificationServiceFactory create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new NotificationServiceFactory(networkModule, provider);
    }

    public static NotificationService provideNotificationService(NetworkModule networkModule, Retrofit client) {
        // Being static, it can be called without a factory instance; a null module result makes
        // checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(networkModule.provideNotificationService(client));
    }

    @Override
    public NotificationService get() {
        // Each call repeats both steps.
        return provideNotificationService(this.module, this.provider.get());
    }
}
