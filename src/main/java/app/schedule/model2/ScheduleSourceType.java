/*
 * Names four schedule sources; values() and ordinal() follow this declaration order.
 */
package app.schedule.model2;

public enum ScheduleSourceType {
    LESSONS,
    MOODLE,
    EXAMS,
    ACADEMIC_CALENDAR
}
