/*
 * Wraps another TimetableService so that each of its four requests is subscribed on the RxJava io
 * scheduler and delivered on the Android main thread. observeOn is passed delayError true, so an
 * error reaches the observer only after the items already queued ahead of it.
 */
package app.timetable;

import welvatec.ApplicationReason;
import welvatec.LessonChange;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

// Delegates every call and applies the subscribe and observe schedulers to the result.
public class SchedulingTimetableService implements TimetableService {

    /**
     * Package-private and non-final; every method dereferences it, so it must be non-null before
     * any call.
     */
    TimetableService delegate;

    public SchedulingTimetableService(TimetableService delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<List<ApplicationReason>> getTeacherReasons() {
        return delegate.getTeacherReasons().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<List<ApplicationReason>> getStudentReasons() {
        return delegate.getStudentReasons().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<LessonChange> submitTimetableApplication(LessonChange lessonChange) {
        return delegate.submitTimetableApplication(lessonChange)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    @Override
    public Observable<List<ApplicationReason>> getEmployeeReasons() {
        return delegate.getEmployeeReasons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);

    }
}
