/*
 * Static setters that assign the fragment's package-private settings store, presenter and view
 * model factory. onCreate reads the factory right after injection to build the view model.
 */
package ru.zalrenix.mobileportal.timetable.student;

import timetableui.TimeTablePresenter;

import app.storage.DataStore;

import ui.dashboard.DashboardViewModelFactory;

public final class TimeTableFragmentInjector {
    public static void setSettings(TimeTableFragment instance, DataStore value) {
        instance.settings = value;
    }

    public static void setPresenter(TimeTableFragment instance, TimeTablePresenter value) {
        instance.presenter = value;
    }

    public static void setViewModelFactory(TimeTableFragment instance, DashboardViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
