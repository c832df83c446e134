/*
 * Provider that hands out a new, not yet injected ItemPresenter on every get() call.
 */
package app.search;

import javax.inject.Provider;

public final class ItemPresenterFactory implements Provider<ItemPresenter> {
  @Override
  public ItemPresenter get() {
    return create();
  }

  public static ItemPresenter create() {
    ItemPresenter presenter = new ItemPresenter();
    return presenter;
  }
}
