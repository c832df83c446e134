package app.timetable;

import A0.b_2;
import A0.c_2;
import app.common.ErrorMessages;
import welvatec.ApplicationReason;
import welvatec.ChangesView;
import welvatec.LessonChange;
import x0.s_2;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The service is not set by construction; the injector must set it before any load or submit call.
 */
public class TimetablePresenter {
    /**
     * Holds every subscription opened by the load and submit calls, so destroy and clear can reach
     * them.
     */
    private final b_2 disposables = new b_2();
    SchedulingTimetableService service;
    private ChangesView view;

    /**
     * Drops the view before disposing, so callbacks that still arrive find no view and do nothing.
     */
    public void destroy() {
        if (view != null) view = null;
        disposables.dispose();
    }

    /**
     * Like destroy, but calls e() on the container instead of dispose().
     */
    public void clear() {
        if (view != null) view = null;
        disposables.e();
    }

    public void loadEmployeeReasons() {
        service.getEmployeeReasons().b(new s_2<List<ApplicationReason>>() {
            @Override
            public void onSubscribe(c_2 disposable) {
                // Registered before any result can arrive, so a later destroy or clear also covers
                // this request.
                disposables.d(disposable);
                // Every callback checks the view because it may be detached while a request is
                // still running.
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void a(List<ApplicationReason> changesList) {
                if (view != null) {
                    view.showChanges(changesList);
                }
            }

            // The second argument is true for error text here and false for the success number in
            // submitTimetableApplication.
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

    public void loadStudentReasons() {
        service.getStudentReasons().b(new s_2<List<ApplicationReason>>() {
            @Override
            public void onSubscribe(c_2 disposable) {
                disposables.d(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void a(List<ApplicationReason> changesList) {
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

    public void loadTeacherReasons() {
        service.getTeacherReasons().b(new s_2<List<ApplicationReason>>() {
            @Override
            public void onSubscribe(c_2 disposable) {
                disposables.d(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void a(List<ApplicationReason> changesList) {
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


    public void submitTimetableApplication(LessonChange change) {
        service.submitTimetableApplication(change).b(new s_2<LessonChange>() {

            @Override
            public void onSubscribe(c_2 disposable) {
                disposables.d(disposable);
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void a(@NonNull LessonChange lessonChange) {
                if (view != null) {
                    // The message ends with the number of the LessonChange returned by the
                    // service, not the one passed in.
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

    public void attachView(ChangesView view) {
        this.view = view;
    }

}
