/*
 * Static setters that assign RetakePresenter's two package-private dependencies from within the
 * same package.
 */
package app.gradebook;

import ui.retake.SchedulingRetakeApi;

public final class RetakePresenterInjector {
  public static void setGradeCache(RetakePresenter receiver, GradeCache value) {
    receiver.gradeCache = value;
  }

  public static void setRetakeService(RetakePresenter receiver, SchedulingRetakeApi value) {
    receiver.retakeService = value;
  }
}
