/*
 * Sets the presenter's repository; load calls do nothing until this runs.
 */
package app.search;

import app.data.Repository;

public final class ItemPresenterInjector {
  public static void injectRepository(ItemPresenter instance, Repository repository) {
    instance.repository = repository;
  }
}
