package app.timetable;

import welvatec.ApplicationReason;
import welvatec.LessonChange;
import x0.o_2;

import java.util.List;

// Delegates every call and applies the subscribe and observe schedulers to the result.
public class SchedulingTimetableService implements TimetableService {

    /**
     * Set only by the constructor; every method calls through it, so it must be non-null.
     */
    TimetableService delegate;

    public SchedulingTimetableService(TimetableService delegate) {
        this.delegate = delegate;
    }

    @Override
    public o_2<List<ApplicationReason>> getTeacherReasons() {
        // All four methods chain the same two calls with the same arguments; a new method should
        // repeat them so callers see one threading.
        return delegate.getTeacherReasons().L(U0.a_2.c()).B(z0.a_2.c(), true);
    }

    @Override
    public o_2<List<ApplicationReason>> getStudentReasons() {
        return delegate.getStudentReasons().L(U0.a_2.c()).B(z0.a_2.c(), true);
    }

    @Override
    public o_2<LessonChange> submitTimetableApplication(LessonChange lessonChange) {
        return delegate.submitTimetableApplication(lessonChange)
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);
    }

    @Override
    public o_2<List<ApplicationReason>> getEmployeeReasons() {
        return delegate.getEmployeeReasons()
                .L(U0.a_2.c())
                .B(z0.a_2.c(), true);

    }
}
