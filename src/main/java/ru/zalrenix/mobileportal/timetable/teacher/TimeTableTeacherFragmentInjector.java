/*
 * Static setters that assign the settings store and the presenter straight into the fragment's
 * package-visible injected fields.
 */
package ru.zalrenix.mobileportal.timetable.teacher;

import timetableui.TimeTablePresenter;

import app.storage.DataStore;

public final class TimeTableTeacherFragmentInjector {
  public static void injectSettings(TimeTableTeacherFragment instance, DataStore settings) {
    instance.settings = settings;
  }

  public static void injectPresenter(TimeTableTeacherFragment instance, TimeTablePresenter presenter) {
    instance.presenter = presenter;
  }
}
