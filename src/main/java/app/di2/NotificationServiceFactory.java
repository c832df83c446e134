package app.di2;

import M2.F_2;
import app.notification.NotificationService;

/**
 * Yields the NotificationService built by NetworkModule.provideNotificationService from an
 * injected F_2.
 */
public final class NotificationServiceFactory implements f1.a_2<NotificationService> {
    private final NetworkModule module;
    private final f1.a_2<F_2> provider;

    public NotificationServiceFactory(NetworkModule networkModule, f1.a_2<F_2> provider) {
        this.module = networkModule;
        this.provider = provider;
    }

    public static NotificationServiceFactory create(NetworkModule networkModule, f1.a_2<F_2> provider) {
        return new NotificationServiceFactory(networkModule, provider);
    }

    public static NotificationService provideNotificationService(NetworkModule networkModule, F_2 client) {
        return q0.b_2.d(networkModule.provideNotificationService(client));
    }

    @Override
    public NotificationService get() {
        // Each get() fetches a client first and has the module build again; nothing is kept.
        return provideNotificationService(this.module, this.provider.get());
    }
}
