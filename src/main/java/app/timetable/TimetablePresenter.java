/*
 * Drives a ChangesView from four requests on SchedulingTimetableService: three load lists of
 * application reasons for employees, students or teachers, and one submits a LessonChange. Each
 * subscription is added to one shared CompositeDisposable as it starts, so destroy or clear
 * cancels every request in flight and also detaches the view. Every callback checks view for null,
 * so results that arrive after detach are dropped. service must be injected and attachView called
 * before any load for the view to receive anything.
 */
package app.timetable;

import app.common.ErrorMessages;
import welvatec.ApplicationReason;
import welvatec.ChangesView;
import welvatec.LessonChange;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import java.util.List;

public class TimetablePresenter {
    /**
     * After dispose(), anything added later is disposed at once, so a destroyed presenter cannot
     * start new requests, while clear() leaves it usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Package-private so TimetableServiceInjector can set it; every request method dereferences
     * it.
     */
    SchedulingTimetableService service;
    private ChangesView view;

    public void destroy() {
        if (view != null) view = null;
        disposables.dispose();
    }

    /**
     * Like destroy, but calls clear() on the container instead of dispose().
     */
    public void clear() {
        if (view != null) view = null;
        disposables.clear();
    }

    /**
     * Callbacks run on the main thread because the service applies observeOn; the view gets
     * hideLoading when the request starts and showLoading when it ends, by error or by completion.
     */
    public void loadEmployeeReasons() {
        service.getEmployeeReasons().subscribe(new Observer<List<ApplicationReason>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registered before any data arrives, so a destroy or clear issued mid-request
                // cancels it.
                disposables.add(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(List<ApplicationReason> changesList) {
                if (view != null) {
                    view.showChanges(changesList);
                }
            }

            public void onError(Throwable th) {
                if (view != null) {
                    view.showLoading();
                    // Errors reach the view through setLessonReplaced with true as the second
                    // argument and the text from ErrorMessages.
                    view.setLessonReplaced(ErrorMessages.getMessage(th), true);
                }
            }

            public void onComplete() {
                if (view != null) {
                    view.showLoading();
                }
            }
        });
    }

    /**
     * Same observer sequence as loadEmployeeReasons, run against the student reason request.
     */
    public void loadStudentReasons() {
        service.getStudentReasons().subscribe(new Observer<List<ApplicationReason>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(List<ApplicationReason> changesList) {
                if (view != null) {
                    view.showChanges(changesList);
                }
            }

            public void onError(Throwable th) {
                if (view != null) {
                    view.showLoading();
                    view.setLessonReplaced(ErrorMessages.getMessage(th), true);
                }
            }

            public void onComplete() {
                if (view != null) {
                    view.showLoading();
                }
            }
        });
    }

    /**
     * Same observer sequence as loadEmployeeReasons, run against the teacher reason request.
     */
    public void loadTeacherReasons() {
        service.getTeacherReasons().subscribe(new Observer<List<ApplicationReason>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(List<ApplicationReason> changesList) {
                if (view != null) {
                    view.showChanges(changesList);
                }
            }

            public void onError(Throwable th) {
                if (view != null) {
                    view.showLoading();
                    view.setLessonReplaced(ErrorMessages.getMessage(th), true);
                }
            }

            public void onComplete() {
                if (view != null) {
                    view.showLoading();
                }
            }
        });
    }


    /**
     * Unlike the loads, success goes to setLessonReplaced with false, appending the number of the
     * returned change to a fixed text prefix; errors still pass true.
     */
    public void submitTimetableApplication(LessonChange change) {
        service.submitTimetableApplication(change).subscribe(new Observer<LessonChange>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(@NonNull LessonChange lessonChange) {
                if (view != null) {
                    view.setLessonReplaced("\u041e\u0431\u0440\u0430\u0449\u0435\u043d\u0438\u0435 \u0437\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u043e \u043f\u043e\u0434 \u043d\u043e\u043c\u0435\u0440\u043e\u043c: " + lessonChange.getNumber(), false);
                }
            }

            @Override
            public void onError(@NonNull Throwable th) {
                if (view != null) {
                    view.showLoading();
                    view.setLessonReplaced(ErrorMessages.getMessage(th), true);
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
     * Only stores the view; any request already running reports to it from its next callback on,
     * since every callback reads the field at call time.
     */
    public void attachView(ChangesView view) {
        this.view = view;
    }

}
