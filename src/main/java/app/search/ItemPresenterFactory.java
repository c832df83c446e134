package app.search;

import app.di.PresenterFactory;

public final class ItemPresenterFactory implements PresenterFactory {
  /**
   * The presenter has no repository yet; its load methods do nothing until ItemPresenterInjector
   * sets one.
   */
  public static ItemPresenter create() {
    ItemPresenter presenter = new ItemPresenter();
    return presenter;
  }
}
