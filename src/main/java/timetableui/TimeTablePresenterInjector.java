/*
 * Static setters that write a presenter's package-private dependency fields. They sit in the
 * presenter's package because those fields have no other setter. Each call overwrites any earlier
 * value.
 */
package timetableui;

import schedule.ScheduleRepository;
import timetable.LessonUiMapper;
import timetable.TimetableRepository;

public final class TimeTablePresenterInjector {
    /**
     * Set the package-private fields directly; must run before the presenter loads anything.
     */
    public static void injectTimetableRepository(TimeTablePresenter instance, TimetableRepository repository) {
        instance.timetableRepository = repository;
    }

    public static void injectScheduleRepository(TimeTablePresenter instance, ScheduleRepository repository) {
        instance.scheduleRepository = repository;
    }

    public static void injectLessonUiMapper(TimeTablePresenter instance, LessonUiMapper mapper) {
        instance.lessonUiMapper = mapper;
    }
}
