/*
 * Three static entry points that all return Throwable.getMessage of their argument; a null
 * throwable makes each of them throw NullPointerException.
 */
package app.common;

/**
 * The text shown to the user for a failed load or request: the error's own message, which may be
 * null.
 */
public class ErrorMessages {

    public static String getMessage(Throwable throwable) {
        return throwable.getMessage();
    }

    public static String getErrorMessage(Throwable throwable) {
        return getMessage(throwable);
    }

    public static String describe(Throwable throwable) {
        return getMessage(throwable);
    }
}
