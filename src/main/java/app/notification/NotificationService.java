package app.notification;

/**
 * Retrofit API that NetworkModule.provideNotificationService creates. No caller uses a member of
 * it, so it declares none.
 */
public interface NotificationService {
}
