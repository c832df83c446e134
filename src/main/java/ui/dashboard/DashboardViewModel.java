package ui.dashboard;

import app.schedule.db.ScheduleRepository;
import app.schedule.model2.ScheduleSourceType;
import app.ui.model.ListItemUiModel;
import timetable.LessonUiMapper;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import java.util.List;

import org.apache.commons.lang3.NotImplementedException;

import x0.f;
import x0.o_2;

/**
 * Holds dashboard state for four schedule source types. load and observeItems both switch on
 * ScheduleSourceType, so a new type needs a case in each.
 */
public class DashboardViewModel extends ViewModel {

    private final V0.a_2<DashboardState> state = V0.a_2.Q();
    private final ScheduleRepository repository;
    private final LessonUiMapper mapper;

    private final A0.b_2 disposables;

    public DashboardViewModel(ScheduleRepository repository, LessonUiMapper mapper) {
        this.repository = repository;
        this.mapper = mapper;
        disposables = new A0.b_2();
    }

    /**
     * Every call runs disposables.e() before adding the new subscription, so that step always
     * comes before the fetch for the given type. A type with no case adds no subscription.
     */
    public void load(ScheduleSourceType type) {
        disposables.e();
        switch (type) {
            case LESSONS:
                disposables.d(repository.fetchLessons()
                        .j(this::onLessonsLoading)
                        .I(this::onLessonsLoaded, this::onLessonsError));
                break;
            case MOODLE:
                disposables.d(repository.fetchMoodle()
                        .j(this::onMoodleLoading)
                        .I(this::onMoodleLoaded, this::onMoodleError));
                break;
            case EXAMS:
                disposables.d(repository.fetchExams()
                        .j(this::onExamsLoading)
                        .I(this::onExamsLoaded, this::onExamsError));
                break;
            case ACADEMIC_CALENDAR:
                disposables.d(repository.fetchAcademicCalendar()
                        .j(this::onCalendarLoading)
                        .I(this::onCalendarLoaded, this::onCalendarError));
                break;
        }
    }

    /**
     * Disposes the container that holds the subscriptions added by load.
     */
    @Override protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    /**
     * Returns a mapped item stream for the type. Only LESSONS and ACADEMIC_CALENDAR pass a g hook,
     * and that hook emits IdleState. LESSONS is the only case without the trailing m call.
     */
    public f<List<ListItemUiModel>> observeItems(ScheduleSourceType type) {
        switch (type) {
            case LESSONS:
                return repository.observeLessons().g(this::onLessonsEmpty).l(mapper::mapLessonDays);

            case MOODLE:
                return repository.observeMoodle().x(U0.a_2.c()).l(mapper::mapLessonBlocks).m(z0.a_2.c());

            case EXAMS:
                return repository.observeExams().x(U0.a_2.c()).l(mapper::mapExamDays).m(z0.a_2.c());

            case ACADEMIC_CALENDAR:
                return repository.observeAcademicCalendar().g(this::onCalendarEmpty).l(mapper::mapCampusDays).m(z0.a_2.c());

            // Any other enum constant throws here instead of returning null.
            default:
                throw new NotImplementedException("Not implemented type: " + type.name());
        }
    }

    /**
     * Returns the state field itself, so callers see every state passed to emit.
     */
    public o_2<ui.dashboard.DashboardViewModel.DashboardState> getState() {
        return state;
    }

    private void onLessonsLoading(A0.c_2 disposable) {
        emit(new LoadingState());
    }

    /**
     * Only the size of the list is kept. For example, 3 lessons give count 3 and an empty list
     * gives 0. A null list throws on size().
     */
    private void onLessonsLoaded(List list) {
        emit(new ItemsLoadedState(list.size()));
    }

    private void onLessonsError(Throwable error) {
        emit(new ErrorState(error));
    }

    private void onExamsLoading(A0.c_2 disposable) {
        emit(new LoadingState());
    }

    private void onExamsLoaded(List list) {
        emit(new ItemsLoadedState(list.size()));
    }

    private void onExamsError(Throwable error) {
        emit(new ErrorState(error));
    }

    private void onMoodleLoading(A0.c_2 disposable) {
        emit(new LoadingState());
    }

    private void onMoodleLoaded(List list) {
        emit(new ItemsLoadedState(list.size()));
    }

    private void onMoodleError(Throwable error) {
        emit(new ErrorState(error));
    }

    private void onCalendarLoading(A0.c_2 disposable) {
        emit(new LoadingState());
    }

    private void onCalendarLoaded(List list) {
        emit(new ItemsLoadedState(list.size()));
    }

    private void onCalendarError(Throwable error) {
        emit(new ErrorState(error));
    }

    private void onCalendarEmpty(L2.c_2 subscription) {
        emit(new IdleState());
    }

    private void onLessonsEmpty(L2.c_2 subscription) {
        emit(new IdleState());
    }

    /**
     * Every handler goes through here, so the order of emitted states follows the order of the
     * callbacks.
     */
    private void emit(DashboardState state) {
        this.state.a(state);
    }

    /**
     * toString returns the subclass's simple name, such as "LoadingState", which makes the state
     * readable in logs.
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

        public static class ItemsLoadedState extends DashboardState {
            private final int count;

            public ItemsLoadedState(int count) {
                this.count = count;
            }
        }

        /**
         * Keeps the Throwable passed from the fetch error callback.
         */
        public static class ErrorState extends DashboardState {
            private final Throwable error;

            public ErrorState(Throwable error) {
                this.error = error;
            }
        }
    }

}
