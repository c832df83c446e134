package app.lesson;

/**
 * Retrofit API that NetworkModule.provideLessonService creates. No caller uses a member of it, so
 * it declares none.
 */
public interface LessonService {
}
