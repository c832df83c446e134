package injection;

import javax.inject.Provider;

/** Memoizes a supplied factory beyond the provider's call. Provider-like thread safe. */
public final class SingletonProvider<T> implements Provider<T> {
  /**
   * Sentinel distinct from any factory result, so a null result is cached like any other and the
   * factory is never called again.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Object value = UNINITIALIZED;
  // NOTE: Since the input Provider is only evaluated once within synchronize block, assigning
  // it to null will cause it to be garbage collected
  private volatile Provider<T> factory;

  private SingletonProvider(final Provider<T> value) {
    factory = value;
  }

  public static <P extends Provider<T>, T> Provider<T> of(final P delegate) {
    NullChecks.requireNotNull(delegate);
    // Wrapping an existing SingletonProvider again would add a second lock and cache for nothing,
    // so it is returned as is.
    return delegate  instanceof SingletonProvider ? delegate : new SingletonProvider<>(delegate);
  }

  @Override
  public T get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          // If this call re-enters get() and stores a value, the check below accepts it only when
          // it is the same instance.
          result = factory.get();
          value = checkSameResult(value, result);
          // Cleared only after a successful call; if the factory throws, value stays UNINITIALIZED
          // and the next get() retries.
          factory = null;
        }
      }
    }
    //noinspection unchecked
    return (T) result;
  }

  private static Object checkSameResult(final Object previous, final Object current) {
    if(previous == UNINITIALIZED|| previous == current) {
      return current;
    } else {
      throw new IllegalStateException(
              "Scoped provider was invoked recursively returning "
                      + "different results: " + previous + " & " + current + ". This is likely due "
                      + "to a circular dependency."
      );
    }
  }
}
