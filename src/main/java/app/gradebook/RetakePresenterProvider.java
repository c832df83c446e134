/*
 * Provider that builds a new RetakePresenter on each get, with no dependencies set.
 */
package app.gradebook;

import javax.inject.Provider;

public final class RetakePresenterProvider implements Provider<RetakePresenter> {
  @Override
  public RetakePresenter get() {
    return create();
  }

  public static RetakePresenter create() {
    return new RetakePresenter();
  }
}
