/*
 * Hands out presenters through a static method; the class is final and keeps no state.
 */
package timetableui;

public final class TimeTablePresenterFactory {
    /**
     * Returns a new presenter on each call with no repositories and no view; the injector and
     * attach supply them afterwards.
     */
    public static TimeTablePresenter create() {
        return new TimeTablePresenter();
    }
}
