/*
 * Static null guards that throw as soon as a reference is null. requireSet throws
 * IllegalStateException naming the class; the other methods throw NullPointerException and return
 * the checked value, so they can wrap an expression inline.
 */
package injection;

public final class NullChecks {

  public static <T> void requireSet(
          final T instance,
          final Class<T> clazz
  )  {
    if (instance == null) {
      // getCanonicalName returns null for local and anonymous classes, so the message then reads
      // "null must be set".
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }

  public static <T> T requireNotNull(final T supplier)  {
    if (supplier == null) {
      throw new NullPointerException();
    } else {
      return supplier;
    }
  }

  public static <T> T checkNotNullMessage(final T reference, final String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    } else {
      return reference;
    }
  }

  public static <T> T checkNotNullProvided(final T reference)  {
    return checkNotNullMessage(
            reference,
            "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
