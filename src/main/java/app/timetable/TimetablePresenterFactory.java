/*
 * Provider that builds a new TimetablePresenter on every get(), leaving service for a separate
 * injector to set.
 */
package app.timetable;

import javax.inject.Provider;

public final class TimetablePresenterFactory implements Provider<TimetablePresenter> {
    public static TimetablePresenter create() {
        return new TimetablePresenter();
    }

    @Override
    public TimetablePresenter get() {
        return create();
    }
}
