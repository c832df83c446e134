package app.ui;

import f1.a_2;

/**
 * Each get() builds a fresh Presenter with no repository. PresenterInjector must set the
 * repository before loading.
 */
public final class PresenterProvider implements a_2 {
  @Override
  public Presenter get() {
    return newInstance();
  }

  public static Presenter newInstance() {
    return new Presenter();
  }
}
