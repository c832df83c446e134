/*
 * Provider returning a fresh ListPresenter per get(); its repository still has to be injected
 * separately.
 */
package app.search;

import javax.inject.Provider;

public final class ListPresenterFactory implements Provider<ListPresenter> {
  @Override
  public ListPresenter get() {
    return create();
  }

  public static ListPresenter create() {
    ListPresenter presenter = new ListPresenter();
    return presenter;
  }
}
