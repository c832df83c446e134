package app.timetable;

import welvatec.ApplicationReason;
import welvatec.LessonChange;
import x0.o_2;

import java.util.List;

public interface TimetableService {

    /**
     * Teacher, student and employee reasons each use a separate path; the employee path has no
     * application segment.
     */
    @P2.f("api/v1/education/teacher/timetable/application/reason")
    o_2<List<ApplicationReason>> getTeacherReasons();

    @P2.f("api/v1/education/timetable/application/reason")
    o_2<List<ApplicationReason>> getStudentReasons();

    @P2.o_2("api/v1/education/timetable/application")
    o_2<LessonChange> submitTimetableApplication(@P2.a_2 LessonChange lessonChange);

    @P2.f("api/v1/education/employee/timetable/reason")
    o_2<List<ApplicationReason>> getEmployeeReasons();
}
