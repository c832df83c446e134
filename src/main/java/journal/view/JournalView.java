/*
 * What JournalPresenter drives: loading indicator, entries (null after an error) and an error
 * message.
 */
package journal.view;

import java.util.List;

import discipline.Discipline;

public interface JournalView {
    void showError(String message);

    void showEntries(List<Discipline> disciplines);

    void hideLoading();

    void showLoading();
}
