/*
 * Injects the repository that ListPresenter's load methods need before they do anything.
 */
package app.search;

import app.data.Repository;

public final class ListPresenterInjector {
  public static void injectRepository(ListPresenter instance, Repository repository) {
    instance.repository = repository;
  }
}
