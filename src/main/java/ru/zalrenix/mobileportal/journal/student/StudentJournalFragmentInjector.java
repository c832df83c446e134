/*
 * Assigns the fragment's package-private repository and presenter fields from outside the class,
 * one static setter per field, for the dependency injector.
 */
package ru.zalrenix.mobileportal.journal.student;

import app.storage.DataStore;

import journal.view.JournalPresenter;

public final class StudentJournalFragmentInjector {

    public static void setRepository(StudentJournalFragment fragment, DataStore repository) {
        fragment.repository = repository;
    }

    public static void setPresenter(StudentJournalFragment fragment, JournalPresenter presenter) {
        fragment.presenter = presenter;
    }
}
