/*
 * Extends the base view with teacher callbacks, giving lessons and exams each a list display and a
 * separate empty state.
 */
package timetable;

import schedule.ExamDay;
import schedule.LessonDay;

import java.util.List;

/**
 * Отображение расписания
 */
public interface TeacherTimetableView extends TimetableView {
    void showTeacherExams(List<ExamDay> teacherExams);

    void showEmptyLessons();

    void showTeacherLessons(List<LessonDay> teacherLessons);

    void showEmptyExams();
}
