/*
 * Sets the fragment's presenter and loader fields directly. This works because those fields are
 * package-private and this class shares their package.
 */
package ru.zalrenix.mobileportal.application.teacher;

import app.timetable.TimetablePresenter;

import app.storage.DataStore;

public final class ApplicationTeacherFragmentInjector {
    public static void injectPresenter(ApplicationTeacherFragment instance, TimetablePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLoader(ApplicationTeacherFragment instance, DataStore loader) {
        instance.loader = loader;
    }
}
