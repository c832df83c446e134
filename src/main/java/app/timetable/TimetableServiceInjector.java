/*
 * Assigns the scheduling service straight into a presenter's package-private service field.
 */
package app.timetable;

public final class TimetableServiceInjector {
    public static void injectService(TimetablePresenter instance, SchedulingTimetableService service) {
        instance.service = service;
    }
}
