/*
 * Assigns the TimetablePresenter to ApplicationFragment's package-private presenter field.
 */
package ru.zalrenix.mobileportal.application;

import app.timetable.TimetablePresenter;

public final class ApplicationFragmentInjector {
  public static void injectRepository(ApplicationFragment fragment, TimetablePresenter presenter) {
    fragment.presenter = presenter;
  }
}
