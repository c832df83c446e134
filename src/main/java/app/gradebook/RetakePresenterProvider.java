package app.gradebook;

import f1.a_2;

public final class RetakePresenterProvider implements a_2 {
  /**
   * Returns a new presenter with no services set; RetakePresenterInjector sets them.
   */
  public static RetakePresenter create() {
    return new RetakePresenter();
  }
}
