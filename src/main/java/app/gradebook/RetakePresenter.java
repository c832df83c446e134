/*
 * Drives a grade book screen. It loads grades through GradeCache, loads, books and cancels retakes
 * through SchedulingRetakeApi, and reports results to an optional GradeBookView. Every
 * subscription goes into one CompositeDisposable: stop clears it so work can start again later,
 * and destroy disposes it so any later subscription is cancelled as soon as it is added. Both
 * dependencies are set from outside through RetakePresenterInjector, and every callback checks
 * view because setView, stop or destroy may have removed it.
 */
package app.gradebook;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ErrorMessages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.zalrenix.mobileportal.gradebook.payload.Grade;
import ru.zalrenix.mobileportal.gradebook.payload.RecordRetake;
import ru.zalrenix.mobileportal.gradebook.payload.Retake;

import ui.retake.SchedulingRetakeApi;

import io.reactivex.Observer;

public class RetakePresenter {
    /**
     * Package-private so RetakePresenterInjector can set it. Each retake method returns early
     * while it is null.
     */
    SchedulingRetakeApi retakeService;
    /**
     * Set through RetakePresenterInjector. loadGroups uses it without a null check, so it must be
     * set before loading.
     */
    GradeCache gradeCache;

    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null between stop or destroy and the next setView, and results arriving in that gap are
     * dropped.
     */
    @Nullable
    private GradeBookView view;

    /**
     * Flattens the places into one Retake per place and date, each holding that date's parsed
     * times. A place without dates, a date without a time list, or a date that fails to parse is
     * skipped, while a bad time is dropped on its own. For example, one place with two dates of
     * three times each, one time unparseable, gives two Retakes holding three and two times.
     */
    private @NonNull List<Retake> buildRetakes(@NonNull List<Retake.RetakePlace> rawRetakes) {
        List<Retake> retakes = new ArrayList<>();

        for (Retake.RetakePlace place : rawRetakes) {
            if (place.getDates() == null) continue;

            for (Retake.RetakeDate date : place.getDates()) {
                if (date.getRetakeListTime() == null) continue;

                List<org.joda.time.DateTime> times = new ArrayList<>();
                org.joda.time.DateTime d;
                try {
                    d = org.joda.time.DateTime.parse(date.getDate());
                } catch (Exception ignored) {
                    continue;
                }

                for (Retake.RetakeTime time : date.getRetakeListTime()) {
                    org.joda.time.DateTime t;
                    try {
                        t = org.joda.time.DateTime.parse(time.getRetakeTime());
                    } catch (Exception ignored) {
                        continue;
                    }

                    times.add(t);
                }

                retakes.add(new Retake(place.getPlaceName(), place.getPlaceGuid(), d, times));
            }
        }

        return retakes;
    }

    /**
     * Distinct groups in the order they first appear. A null group is kept once, like any other
     * value.
     */
    private List<String> collectGroups(List<Grade> grades) {
        List<String> groups = new ArrayList<>();

        for (Grade grade : grades) {
            if (!groups.contains(grade.getGroup()))
                groups.add(grade.getGroup());
        }

        return groups;
    }

    /**
     * Cancels a retake by its guid. On success a fixed dialog is shown; on error the mapped
     * message is shown, or a fixed fallback dialog if ErrorMessages.getMessage throws. Both paths
     * end with onRefreshFinished.
     */
    public void cancelRetake(String retakeGuid) {
        if (retakeService == null) return;

        retakeService.deleteRetake(retakeGuid)
                .subscribe(new Observer<RecordRetake>() {
                    @Override
                    public void onNext(RecordRetake registration) {
                        if (view != null)
                            view.showDialog("\u0423\u0441\u043f\u0435\u0448\u043d\u043e", "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0430 \u043f\u0435\u0440\u0435\u0441\u0434\u0430\u0447\u0443 \u043e\u0442\u043c\u0435\u043d\u0435\u043d\u0430");
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) view.onRefreshFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            if (view != null) {
                                String msg = ErrorMessages.getMessage(e);
                                // An empty message is not shown at all.
                                if (!TextUtils.isEmpty(msg)) view.showError(msg);
                            }
                        } catch (Exception ignored) {
                            if (view != null)
                                view.showDialog("\u0423\u043f\u0441..", "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u043f\u0435\u0440\u0435\u0441\u0434\u0430\u0447\u0443");
                        }

                        if (view != null) view.onRefreshFinished();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Runs before any result arrives.
                        if (view != null) view.showEmptyState();
                    }
                });
    }

    /**
     * dispose cancels running work and makes the container cancel anything added afterwards, so a
     * load started after this is cancelled as soon as it subscribes.
     */
    public void destroy() {
        if (view != null)
            view = null;

        disposables.dispose();
    }

    /**
     * clear cancels running work but keeps the container usable, so loads can start again after a
     * new setView.
     */
    public void stop() {
        if (view != null)
            view = null;

        disposables.clear();
    }

    /**
     * GradeCache emits the cached list and then the fresh one, so onNext can run twice and the
     * grades are shown each time. The group list is shown only when there is more than one group.
     */
    public void loadGroups() {
        gradeCache.getGrades()
                .subscribe(new Observer<List<Grade>>() {
                    @Override
                    public void onNext(@NonNull List<Grade> value) {
                        List<String> groups = collectGroups(value);
                        if (view != null) {
                            view.showGrades(value);

                            if (groups.size() > 1)
                                view.showMessages(groups);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideLoading();
                            // Runs only on completion, not on error, so only a finished first load
                            // may move the user to the passed tab.
                            view.updateEmptyStates(true);
                        }
                    }

                    // An error, such as a failed fetch after the cache has emitted, hides loading
                    // but skips updateEmptyStates.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showError(ErrorMessages.getMessage(e));
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        if (view != null) view.showLoading();
                    }
                });
    }

    /**
     * Sorts the Retakes by their natural order and each Retake's times in place before showing
     * them.
     */
    public void loadRetakes(Grade grade) {
        if (retakeService == null) return;

        retakeService.getRetakePlaces(grade)
                .subscribe(new Observer<List<Retake.RetakePlace>>() {
                    @Override
                    public void onNext(List<Retake.RetakePlace> value) {
                        List<Retake> retakes = buildRetakes(value);
                        Collections.sort(retakes);
                        for (Retake r : retakes) {
                            Collections.sort(r.getRetakeListTime());
                        }

                        if (view != null)
                            view.showRetakes(retakes);
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) view.onRefreshFinished();
                    }

                    // Unlike onComplete, an error also hides loading.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            view.onRefreshFinished();
                            view.showError(ErrorMessages.getMessage(e));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        if (view != null) view.showEmptyState();
                    }
                });
    }

    /**
     * Follows the same flow as cancelRetake, using submitRetake and its own dialog texts.
     */
    public void signUpRetake(RecordRetake recordRetake) {
        if (retakeService == null) return;

        retakeService.submitRetake(recordRetake)
                .subscribe(new Observer<RecordRetake>() {
                    @Override
                    public void onNext(RecordRetake value) {
                        if (view != null)
                            view.showDialog("\u0423\u0441\u043f\u0435\u0448\u043d\u043e", "\u0412\u044b \u0437\u0430\u043f\u0438\u0441\u0430\u043b\u0438\u0441\u044c \u043d\u0430 \u043f\u0435\u0440\u0435\u0441\u0434\u0430\u0447\u0443");
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) view.onRefreshFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            if (view != null) {
                                String msg = ErrorMessages.getMessage(e);
                                if (!TextUtils.isEmpty(msg)) view.showError(msg);
                            }
                        } catch (Exception ignored) {
                            if (view != null)
                                view.showDialog("\u0423\u043f\u0441..", "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u043f\u0438\u0441\u0430\u0442\u044c\u0441\u044f \u043d\u0430 \u043f\u0435\u0440\u0435\u0441\u0434\u0430\u0447\u0443");
                        }

                        if (view != null) view.onRefreshFinished();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        if (view != null) view.showEmptyState();
                    }
                });
    }

    /**
     * Attach before loading so the onSubscribe callbacks reach the view. Passing null detaches the
     * view without cancelling any work.
     */
    public void setView(@Nullable GradeBookView view) {
        this.view = view;
    }
}
