package tasks;

import f1.a_2;

public final class TaskPresenterFactory implements a_2 {
  /**
   * Returns a new presenter on every call. It still needs a repository injected.
   */
  public static TaskPresenter create() {
    return new TaskPresenter();
  }
}
