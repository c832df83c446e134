/*
 * Creates a new presenter per call, without a source; JournalPresenterAccessor.setSource supplies
 * it.
 */
package journal.view;

import javax.inject.Provider;

public final class JournalPresenterFactory implements Provider<JournalPresenter> {
    @Override
    public JournalPresenter get() {
        return create();
    }

    public static JournalPresenter create() {
        return new JournalPresenter();
    }
}
