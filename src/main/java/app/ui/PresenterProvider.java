/*
 * Supplies a new Presenter on each call; its repository still has to be injected.
 */
package app.ui;

import javax.inject.Provider;

public final class PresenterProvider implements Provider<Presenter> {
  @Override
  public Presenter get() {
    return create();
  }

  public static Presenter create() {
    return new Presenter();
  }
}
