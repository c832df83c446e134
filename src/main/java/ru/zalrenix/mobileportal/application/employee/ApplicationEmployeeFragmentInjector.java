/*
 * Sets ApplicationEmployeeFragment's package-private presenter and data store fields from outside
 * the class.
 */
package ru.zalrenix.mobileportal.application.employee;

import app.storage.DataStore;

import app.timetable.TimetablePresenter;

public final class ApplicationEmployeeFragmentInjector {
  public static void injectDataStore(ApplicationEmployeeFragment fragment,
      DataStore employeeModel) {
    fragment.employeeModel = employeeModel;
  }

  /**
   * onCreateView calls attachView on this presenter, so it has to be set before then.
   */
  public static void injectRepository(ApplicationEmployeeFragment fragment,
      TimetablePresenter presenter) {
    fragment.presenter = presenter;
  }
}
