/*
 * Assigns the presenter's package-private source, which load() needs before doing anything.
 */
package journal.view;

import data.JournalSource;

public final class JournalPresenterAccessor {
    public static void setSource(JournalPresenter target, JournalSource value) {
        target.source = value;
    }
}
