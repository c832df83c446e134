package payment;

/**
 * Retrofit API that NetworkModule.provideMoodleService creates. No caller uses a member of it, so
 * it declares none.
 */
public interface MoodleService {
}
