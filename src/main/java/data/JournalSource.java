/*
 * Abstraction for loading the student's e-journal; MessageRepository implements it over
 * MessageApi's journal request.
 */
package data;

import discipline.Discipline;

import io.reactivex.Observable;

import java.util.List;

/**
 * The student's e-journal: one Discipline per subject, with its records.
 */
public interface JournalSource {
    Observable<List<Discipline>> loadJournal();
}
