package timetableui;

import app.common.ErrorMessages;
import app.model.Place;
import app.model.Room2;
import schedule.ExamDay;
import schedule.LessonDay;
import schedule.ScheduleRepository;
import timetable.CampusTimetableView;
import timetable.LessonUiMapper;
import timetable.TeacherTimetableView;
import timetable.TimetableRepository;
import timetable.TimetableView;

import android.net.Uri;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Timetable presenter of the student, teacher and employee screens. The repositories are set by
 * the injector, the view by attach. Like the application presenter, it calls hideLoading when a
 * request starts and showLoading when it ends.
 */
public class TimeTablePresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    TimetableRepository timetableRepository;
    ScheduleRepository scheduleRepository;
    LessonUiMapper lessonUiMapper;
    private TimetableView view;

    public void attach(TimetableView view) {
        this.view = view;
    }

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
                if (view instanceof CampusTimetableView) {
                    ((CampusTimetableView) view).showCampusTimetable(places);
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
     * The campus code goes into the path unencoded by Retrofit, so it is encoded here.
     */
    public void loadRooms(String placeCode) {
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
     * The cached days arrive first, then the fresh ones; the empty state is checked once the
     * stream ends.
     */
    public void loadLessons() {
        timetableRepository.getTeacherTimetable().subscribe(new Observer<List<LessonDay>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(List<LessonDay> lessons) {
                if (view instanceof TeacherTimetableView) {
                    ((TeacherTimetableView) view).showTeacherLessons(lessons);
                }
            }

            @Override
            public void onError(Throwable th) {
                if (view instanceof TeacherTimetableView) {
                    view.showLoading();
                    view.showError(ErrorMessages.getMessage(th));
                    ((TeacherTimetableView) view).showEmptyLessons();
                }
            }

            @Override
            public void onComplete() {
                if (view instanceof TeacherTimetableView) {
                    view.showLoading();
                    ((TeacherTimetableView) view).showEmptyLessons();
                }
            }
        });
    }

    public void loadExams() {
        timetableRepository.getTeacherExams().subscribe(new Observer<List<ExamDay>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(List<ExamDay> exams) {
                if (view instanceof TeacherTimetableView) {
                    ((TeacherTimetableView) view).showTeacherExams(exams);
                }
            }

            @Override
            public void onError(Throwable th) {
                if (view instanceof TeacherTimetableView) {
                    view.showLoading();
                    view.showError(ErrorMessages.getMessage(th));
                    ((TeacherTimetableView) view).showEmptyExams();
                }
            }

            @Override
            public void onComplete() {
                if (view instanceof TeacherTimetableView) {
                    view.showLoading();
                    ((TeacherTimetableView) view).showEmptyExams();
                }
            }
        });
    }
}
