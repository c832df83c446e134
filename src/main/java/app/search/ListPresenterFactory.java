package app.search;

import app.di.PresenterFactory;

public final class ListPresenterFactory implements PresenterFactory {
  /**
   * The presenter has no repository yet; ListPresenterInjector must set one before loading.
   */
  public static ListPresenter create() {
    ListPresenter presenter = new ListPresenter();
    return presenter;
  }
}
