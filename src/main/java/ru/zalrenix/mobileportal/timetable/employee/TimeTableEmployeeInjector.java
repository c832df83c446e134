/*
 * Static setters that assign the fragment's package-private settings store and presenter from
 * outside the class.
 */
package ru.zalrenix.mobileportal.timetable.employee;

import timetableui.TimeTablePresenter;

import app.storage.DataStore;

public final class TimeTableEmployeeInjector {
    public static void setSettings(TimeTableEmployeeFragment instance, DataStore value) {
        instance.settings = value;
    }

    public static void setPresenter(TimeTableEmployeeFragment instance, TimeTablePresenter value) {
        instance.presenter = value;
    }
}
