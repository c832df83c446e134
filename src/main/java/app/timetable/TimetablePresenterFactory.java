package app.timetable;

public final class TimetablePresenterFactory implements f1.a_2 {
    /**
     * Returns a new presenter on each call with no service and no view; both must be supplied
     * afterwards.
     */
    public static TimetablePresenter create() {
        return new TimetablePresenter();
    }
}
