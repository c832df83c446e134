/*
 * Provider that builds a fresh TaskPresenter on each get, with its repository still unset.
 */
package tasks;

import javax.inject.Provider;

public final class TaskPresenterFactory implements Provider<TaskPresenter> {
  public static TaskPresenter create() {
    return new TaskPresenter();
  }

  @Override
  public TaskPresenter get() {
    return create();
  }
}
