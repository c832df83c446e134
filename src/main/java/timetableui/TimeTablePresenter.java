/*
 * Runs timetable requests from the repository and sends each result to whichever view is attached,
 * choosing by the view's runtime type. The injector sets the repositories, and attach or
 * detachView swap the view. Every subscription goes into one composite so that detach can cancel
 * them all. Campus lists and rooms go only to a CampusTimetableView. Teacher lessons and exams
 * share loadTeacherDays and go only to a TeacherTimetableView. Callbacks that run while no view is
 * attached find null and are dropped.
 */
package timetableui;

import app.common.ErrorMessages;
import app.model.Place;
import app.model.Room2;
import schedule.ScheduleRepository;
import timetable.CampusTimetableView;
import timetable.LessonUiMapper;
import timetable.TeacherTimetableView;
import timetable.TimetableRepository;
import timetable.TimetableView;

import android.net.Uri;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Timetable presenter of the student, teacher and employee screens. The repositories are set by
 * the injector, the view by attach. Like the application presenter, it calls hideLoading when a
 * request starts and showLoading when it ends.
 */
public class TimeTablePresenter {
    /**
     * Holds every request's subscription. Once detach has disposed it, RxJava disposes any later
     * subscription on add, so after detach this presenter cannot load again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Package-private so the injector in this package can assign it; null until injected, and load
     * calls on it directly.
     */
    TimetableRepository timetableRepository;
    ScheduleRepository scheduleRepository;
    LessonUiMapper lessonUiMapper;
    private TimetableView view;

    public void attach(TimetableView view) {
        this.view = view;
    }

    /**
     * Unlike detach, this leaves requests running. Their results are dropped while no view is
     * attached and are not replayed when a view is attached later.
     */
    public void detachView() {
        view = null;
    }

    /**
     * Drops the view and ends every request for good.
     */
    public void detach() {
        view = null;
        disposables.dispose();
    }

    public void load() {
        timetableRepository.getCampusTimetable().subscribe(new Observer<List<Place>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(List<Place> places) {
                // instanceof is false for a null view, so one check covers both the detached case
                // and a view of another type.
                if (view instanceof CampusTimetableView) {
                    ((CampusTimetableView) view).showCampusTimetable(places);
                }
            }

            @Override
            public void onError(Throwable th) {
                // Error and completion both end the request, so each path restores the loading
                // state; on error the mapped message follows.
                if (view != null) {
                    view.showLoading();
                    view.showError(ErrorMessages.getMessage(th));
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.showLoading();
                }
            }
        });
    }

    /**
     * The campus code goes into the path unencoded by Retrofit, so it is encoded here.
     */
    public void loadRooms(String placeCode) {
        // Same flow as load, but the rooms go to showExamTimetable. Encoding keeps the code a
        // single path segment: a code such as A 1/2 is sent as A%201%2F2.
        timetableRepository.getCampusSchedule(Uri.encode(placeCode)).subscribe(new Observer<List<Room2>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(List<Room2> rooms) {
                if (view instanceof CampusTimetableView) {
                    ((CampusTimetableView) view).showExamTimetable(rooms);
                }
            }

            @Override
            public void onError(Throwable th) {
                if (view != null) {
                    view.showLoading();
                    view.showError(ErrorMessages.getMessage(th));
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.showLoading();
                }
            }
        });
    }

    /**
     * Method references bind the teacher view's callbacks, so one generic helper serves both
     * lessons and exams.
     */
    public void loadLessons() {
        loadTeacherDays(timetableRepository.getTeacherTimetable(),
                TeacherTimetableView::showTeacherLessons, TeacherTimetableView::showEmptyLessons);
    }

    public void loadExams() {
        loadTeacherDays(timetableRepository.getTeacherExams(),
                TeacherTimetableView::showTeacherExams, TeacherTimetableView::showEmptyExams);
    }

    /**
     * The cached days arrive first, then the fresh ones; the empty state is checked once the
     * stream ends.
     */
    private <T> void loadTeacherDays(Observable<List<T>> source, BiConsumer<TeacherTimetableView, List<T>> show,
                                     Consumer<TeacherTimetableView> showEmpty) {
        // Each emitted list is passed on as it arrives, so the view may be handed several lists in
        // a row.
        source.subscribe(new Observer<List<T>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(List<T> days) {
                if (view instanceof TeacherTimetableView) {
                    show.accept((TeacherTimetableView) view, days);
                }
            }

            @Override
            public void onError(Throwable th) {
                // Here even the error path checks for a teacher view. showEmpty runs on every
                // error and every completion, whether or not a list was delivered, so the view has
                // to cope with it after data was shown.
                if (view instanceof TeacherTimetableView) {
                    view.showLoading();
                    view.showError(ErrorMessages.getMessage(th));
                    showEmpty.accept((TeacherTimetableView) view);
                }
            }

            @Override
            public void onComplete() {
                if (view instanceof TeacherTimetableView) {
                    view.showLoading();
                    showEmpty.accept((TeacherTimetableView) view);
                }
            }
        });
    }
}
