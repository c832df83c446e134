/*
 * Assigns the SchedulingGroupApi a Presenter loads from; null is not rejected.
 */
package app.ui;

import groups.SchedulingGroupApi;

public final class PresenterInjector {
  public static void injectRepository(Presenter ui, SchedulingGroupApi repository) {
    ui.repository = repository;
  }
}
