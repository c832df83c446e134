/*
 * Drives a dashboard screen from ScheduleRepository along two paths. load() starts a fetch for one
 * source type and turns its subscription, result and failure into LoadingState, ItemsLoadedState
 * with the list size, or ErrorState. These states go into a BehaviorSubject that getState()
 * exposes. observeItems() returns the repository's live stream for a type, mapped to list UI
 * models by LessonUiMapper. Fetch subscriptions are held in one CompositeDisposable, which is
 * cleared on each load and disposed in onCleared.
 */
package ui.dashboard;

import schedule.ScheduleRepository;
import app.schedule.model2.ScheduleSourceType;
import uimodel.ListItemUiModel;
import timetable.LessonUiMapper;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.List;

import org.apache.commons.lang3.NotImplementedException;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import org.reactivestreams.Subscription;

import ui.dashboard.DashboardViewModel.DashboardState.ErrorState;
import ui.dashboard.DashboardViewModel.DashboardState.IdleState;
import ui.dashboard.DashboardViewModel.DashboardState.ItemsLoadedState;
import ui.dashboard.DashboardViewModel.DashboardState.LoadingState;

public class DashboardViewModel extends ViewModel {

    /**
     * Created with no initial value, so a new observer receives nothing until the first emit and
     * after that gets the latest state straight away.
     */
    private final BehaviorSubject<DashboardState> state = BehaviorSubject.create();
    private final ScheduleRepository repository;
    private final LessonUiMapper mapper;

    /**
     * Holds only the fetch subscriptions made by load. The Flowables from observeItems are
     * subscribed and disposed by their callers.
     */
    private final CompositeDisposable disposables;

    public DashboardViewModel(ScheduleRepository repository, LessonUiMapper mapper) {
        this.repository = repository;
        this.mapper = mapper;
        disposables = new CompositeDisposable();
    }

    /**
     * Every call runs disposables.clear() before adding the new subscription, so that step always
     * comes before the fetch for the given type. A type with no case adds no subscription.
     */
    public void load(ScheduleSourceType type) {
        // Disposing earlier fetches stops a slower previous load from emitting loaded or error
        // states after a newer one has started. Unlike dispose, clear leaves the container usable
        // for the add that follows.
        disposables.clear();
        // A null type makes this enum switch throw NullPointerException before any subscription is
        // added.
        switch (type) {
            case LESSONS:
                // doOnSubscribe fires when the subscription starts, so LoadingState is always
                // emitted before the loaded or error state of the same fetch.
                disposables.add(repository.fetchLessons()
                        .doOnSubscribe(this::onLessonsLoading)
                        .subscribe(this::onLessonsLoaded, this::onLessonsError));
                break;
            case MOODLE:
                disposables.add(repository.fetchMoodle()
                        .doOnSubscribe(this::onMoodleLoading)
                        .subscribe(this::onMoodleLoaded, this::onMoodleError));
                break;
            case EXAMS:
                disposables.add(repository.fetchExams()
                        .doOnSubscribe(this::onExamsLoading)
                        .subscribe(this::onExamsLoaded, this::onExamsError));
                break;
            case ACADEMIC_CALENDAR:
                disposables.add(repository.fetchAcademicCalendar()
                        .doOnSubscribe(this::onCalendarLoading)
                        .subscribe(this::onCalendarLoaded, this::onCalendarError));
                break;
        }
    }

    /**
     * Runs when the owning scope is finished for good. After dispose, any later add disposes its
     * subscription at once, so load no longer starts live work.
     */
    @Override protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Returns a mapped item stream for the type. Only LESSONS and ACADEMIC_CALENDAR pass a doOnSubscribe hook,
     * and that hook emits IdleState. LESSONS is the only case without the trailing observeOn call.
     */
    public Flowable<List<ListItemUiModel>> observeItems(ScheduleSourceType type) {
        switch (type) {
            case LESSONS:
                // The hook takes a Subscription because this is a Flowable. Without subscribeOn or
                // observeOn, the source, the mapping and the delivery stay on the threads the
                // repository and the subscriber use.
                return repository.observeLessons().doOnSubscribe(this::onLessonsEmpty).map(mapper::mapLessonDays);

            case MOODLE:
                // subscribeOn moves the upstream work and the mapping onto the io scheduler, and
                // observeOn then delivers the mapped lists on the main thread.
                return repository.observeMoodle().subscribeOn(Schedulers.io()).map(mapper::mapLessonBlocks).observeOn(AndroidSchedulers.mainThread());

            case EXAMS:
                return repository.observeExams().subscribeOn(Schedulers.io()).map(mapper::mapExamDays).observeOn(AndroidSchedulers.mainThread());

            case ACADEMIC_CALENDAR:
                // There is no subscribeOn here, so the upstream and the mapping run where the
                // subscription happens, and only delivery moves to the main thread.
                return repository.observeAcademicCalendar().doOnSubscribe(this::onCalendarEmpty).map(mapper::mapCampusDays).observeOn(AndroidSchedulers.mainThread());

            default:
                // Any enum constant not listed above lands here and throws, while load silently
                // adds nothing for such a type.
                throw new NotImplementedException("Not implemented type: " + type.name());
        }
    }

    /**
     * Typed as Observable, so callers subscribe to states rather than push into the subject.
     */
    public Observable<ui.dashboard.DashboardViewModel.DashboardState> getState() {
        return state;
    }

    private void onLessonsLoading(Disposable disposable) {
        emit(new LoadingState());
    }

    /**
     * Only the size is kept. For example, a list of 5 items gives ItemsLoadedState with count 5,
     * and an empty list gives count 0.
     */
    private void onLessonsLoaded(List list) {
        emit(new ItemsLoadedState(list.size()));
    }

    /**
     * Because an error callback is supplied, a failed fetch becomes ErrorState instead of an
     * unhandled RxJava error.
     */
    private void onLessonsError(Throwable error) {
        emit(new ErrorState(error));
    }

    private void onExamsLoading(Disposable disposable) {
        emit(new LoadingState());
    }

    private void onExamsLoaded(List list) {
        emit(new ItemsLoadedState(list.size()));
    }

    private void onExamsError(Throwable error) {
        emit(new ErrorState(error));
    }

    private void onMoodleLoading(Disposable disposable) {
        emit(new LoadingState());
    }

    private void onMoodleLoaded(List list) {
        emit(new ItemsLoadedState(list.size()));
    }

    private void onMoodleError(Throwable error) {
        emit(new ErrorState(error));
    }

    private void onCalendarLoading(Disposable disposable) {
        emit(new LoadingState());
    }

    private void onCalendarLoaded(List list) {
        emit(new ItemsLoadedState(list.size()));
    }

    private void onCalendarError(Throwable error) {
        emit(new ErrorState(error));
    }

    private void onCalendarEmpty(Subscription subscription) {
        emit(new IdleState());
    }

    private void onLessonsEmpty(Subscription subscription) {
        emit(new IdleState());
    }

    /**
     * Subjects deliver onNext synchronously, so observers of getState run on whatever thread the
     * fetch callback or hook fired on.
     */
    private void emit(DashboardState state) {
        this.state.onNext(state);
    }

    /**
     * Base type for every screen state. toString yields the simple class name, for example
     * "LoadingState".
     */
    public static class DashboardState {

        @NonNull
        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        public static class LoadingState extends DashboardState {
        }

        public static class CountState extends DashboardState {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class IdleState extends DashboardState {
        }

        /**
         * Records the size of the list returned by a fetch in load.
         */
        public static class ItemsLoadedState extends DashboardState {
            private final int count;

            public ItemsLoadedState(int count) {
                this.count = count;
            }
        }

        /**
         * Wraps the throwable from a failed fetch.
         */
        public static class ErrorState extends DashboardState {
            private final Throwable error;

            public ErrorState(Throwable error) {
                this.error = error;
            }
        }
    }

}
