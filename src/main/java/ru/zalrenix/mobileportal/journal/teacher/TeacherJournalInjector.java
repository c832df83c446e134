/*
 * Static setters that assign TeacherJournalFragment's three injected dependencies directly to its
 * package-visible fields, one per call, before onCreateView needs them.
 */
package ru.zalrenix.mobileportal.journal.teacher;

import app.search.ItemPresenter;
import app.search.ListPresenter;
import app.storage.DataStore;

public final class TeacherJournalInjector {
    public static void injectSettingsStore(TeacherJournalFragment target, DataStore x) {
        target.settingsStore = x;
    }
    public static void injectJournalRepository(TeacherJournalFragment target, ItemPresenter x) {
        target.journalRepository = x;
    }
    public static void injectPresenter(TeacherJournalFragment target, ListPresenter x) {
        target.presenter = x;
    }
}
