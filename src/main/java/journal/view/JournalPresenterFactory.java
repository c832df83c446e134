package journal.view;

import f1.a_2;

public final class JournalPresenterFactory implements a_2 {
    /**
     * Source stays null until set through JournalPresenterAccessor; until then load does nothing.
     */
    public static JournalPresenter create() {
        return new JournalPresenter();
    }
}
