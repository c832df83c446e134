/*
 * Sets a TaskPresenter's repository, which its load methods need before running.
 */
package tasks;

public final class TaskPresenterInjector {
  public static void injectRepository(TaskPresenter instance, TaskRemoteSource repository) {
    instance.repository = repository;
  }
}
