/*
 * Drives the acts screen in two steps. First, start asks the repository to fetch every course's
 * acts dates, and getCourses groups the stored dates into courses. Then selectPeriod fetches one
 * course and month, and once it is stored, getActs reads it back as ActsData. Progress and errors
 * go out as State values through a PublishSubject, so a subscriber sees only states emitted after
 * it subscribes and should call getState before start or selectPeriod.
 */
package app.viewmodel;

import actsremote.ActsDateSource;

import androidx.lifecycle.ViewModel;

import app.elrinor.data.ElriNorRepository;
import app.elrinor.entity.AcademicArrear;
import app.elrinor.entity.ActsDate;
import app.elrinor.entity.ActsMonthEntities;
import app.elrinor.entity.ActsMonthPayload;
import app.elrinor.entity.AdditionalAmount;
import app.elrinor.entity.ClassroomWork;
import app.elrinor.entity.ClassroomWorkWithGroups;
import app.elrinor.entity.CourseWork;
import app.elrinor.entity.ExaminationPeriod;
import app.elrinor.entity.GroupEntity;
import app.elrinor.entity.PracticeEntity;
import app.ui.list.model.ActItem;
import app.ui.list.model.ActTypeFive;
import app.ui.list.model.ActTypeFour;
import app.ui.list.model.ActTypeThree;
import app.ui.list.model.ActTypeTwo;
import app.ui.list.model.BookItem;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Teacher acts: loads the months of each course from the portal into the database, and a chosen
 * course and month the same way, then reads them back as the rows of the six tabs.
 */
public class ActsViewModel extends ViewModel {

    private final ElriNorRepository repository;
    private final ActsDateSource dateSource;
    /**
     * This subject never completes or errors, because failures are wrapped in State.Failure, so
     * the screen's subscription stays open for later requests.
     */
    private final PublishSubject<State> state = PublishSubject.create();
    /**
     * Holds the start requests: each call to start adds one, and none is removed before onCleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept apart from disposables so that a new selectPeriod disposes only the previous month
     * request.
     */
    private Disposable periodRequest;

    public ActsViewModel(ElriNorRepository repository, ActsDateSource dateSource) {
        this.repository = repository;
        this.dateSource = dateSource;
    }

    /**
     * Fetches the acts dates of every course; getCourses emits them once they are stored.
     */
    public void start() {
        state.onNext(new State.Loading());
        // Only the size of the fetched list goes into Status, so an empty list gives Status(0),
        // not Failure.
        disposables.add(repository.fetchActsDates().subscribe(
                dates -> state.onNext(new State.Status(dates.size())),
                error -> state.onNext(new State.Failure(error))));
    }

    /**
     * Fetches the acts of a course for the month starting at date; Result then tells how many
     * there are, and getActs reads them.
     */
    public void selectPeriod(String organizationId, String date) {
        // Disposing the earlier request first keeps a slow answer for a previously chosen month
        // from emitting a Result after the new choice.
        if (periodRequest != null) {
            periodRequest.dispose();
        }
        // Hidden is emitted before the request is subscribed, so it always comes ahead of this
        // request's Result or Failure.
        state.onNext(new State.Hidden());
        // Result carries organizationId and date back so the screen can pass the same pair to
        // getActs. For example, 5 classroom works, 2 arrears and 1 additional amount give a count
        // of 8.
        periodRequest = repository.fetchActsMonth(organizationId, date).subscribe(
                acts -> state.onNext(new State.Result(count(acts), organizationId, date)),
                error -> state.onNext(new State.Failure(error)));
    }

    /**
     * The stored courses, each with its months in ascending order, again on every change.
     */
    public Flowable<List<CourseGroup>> getCourses() {
        // toCourses regroups each new list from the repository in full; nothing is kept between
        // emissions.
        return repository.observeActsDates().map(this::toCourses);
    }

    /**
     * The stored acts of a course and month as tab rows.
     */
    public Maybe<ActsData> getActs(String organizationId, String date) {
        // If the repository's Maybe completes empty, map never calls toActsData and no ActsData is
        // emitted.
        return repository.getActsMonth(organizationId, date).map(this::toActsData);
    }

    public Observable<State> getState() {
        return state;
    }

    @Override
    protected void onCleared() {
        // Cancels every pending start request. Anything added to the CompositeDisposable
        // afterwards is disposed at once.
        disposables.dispose();
        if (periodRequest != null) {
            periodRequest.dispose();
        }
    }

    /**
     * Sums the sizes of the six payload lists; a null list would throw NullPointerException here.
     */
    private static int count(ActsMonthPayload acts) {
        return acts.classroomWork().size() + acts.academicArrears().size() + acts.examinationPeriods().size()
                + acts.courseWork().size() + acts.practices().size() + acts.additionalAmounts().size();
    }

    /**
     * Groups date rows by organizationId. LinkedHashMap keeps the courses in the order their first
     * row appears. For example, rows A:m3, B:m1, A:m2 give course A with [m2, m3], then course B
     * with [m1].
     */
    private List<CourseGroup> toCourses(List<ActsDate> actsDates) {
        Map<String, List<String>> datesById = new LinkedHashMap<>();
        Map<String, String> titleById = new LinkedHashMap<>();
        for (ActsDate actsDate : actsDates) {
            // Each row overwrites the title, so if a course's rows disagree on organizationName,
            // the last row's name wins.
            titleById.put(actsDate.organizationId, actsDate.organizationName);
            datesById.computeIfAbsent(actsDate.organizationId, id -> new ArrayList<>()).add(actsDate.date);
        }
        List<CourseGroup> courses = new ArrayList<>();
        for (Map.Entry<String, List<String>> course : datesById.entrySet()) {
            // Sorts the date strings in place by String order, which is chronological only when
            // every date shares one fixed-width format.
            Collections.sort(course.getValue());
            courses.add(new CourseGroup(titleById.get(course.getKey()), course.getKey(), course.getValue()));
        }
        return courses;
    }

    /**
     * Builds one row per stored act, tab by tab, keeping each list's order as read.
     */
    private ActsData toActsData(ActsMonthEntities acts) {
        ActsData data = new ActsData();
        for (ClassroomWorkWithGroups withGroups : acts.classroomWork()) {
            ClassroomWork work = withGroups.classroomWork;
            List<String> groups = new ArrayList<>();
            // For example, groupName G1 with groupId 4 gives the label "G1 — 4 ч.".
            for (GroupEntity group : withGroups.groups) {
                groups.add(group.groupName + " — " + group.groupId + " ч.");
            }
            // With no matching GroupEntity rows, the raw groups text is shown; otherwise the
            // labels are joined with a comma and a space.
            data.getBookItems().add(new BookItem(work.getDiscipline(), work.getType(),
                    groups.isEmpty() ? work.getGroups() : String.join(", ", groups), work.getDate(),
                    work.getPlace(), null, work.getPare(), work.getPayRate(), work.getAmount(),
                    work.getTimeOfWork()));
        }
        // The four student-act kinds map the same getters to the same positions; only the row
        // class, and so the view type, differs.
        for (AcademicArrear a : acts.academicArrears()) {
            data.getActItems().add(new ActItem(a.getDiscipline(), a.getStudent(), a.getFormControl(), a.getType(),
                    a.getPayRate(), a.getPlace(), null, null, a.getAmount(), a.getTimeOfWork(), a.getDate()));
        }
        for (CourseWork a : acts.courseWork()) {
            data.getActTypeFourItems().add(new ActTypeFour(a.getDiscipline(), a.getStudent(), a.getFormControl(),
                    a.getType(), a.getPayRate(), a.getPlace(), null, null, a.getAmount(), a.getTimeOfWork(),
                    a.getDate()));
        }
        for (ExaminationPeriod a : acts.examinationPeriods()) {
            data.getActTypeThreeItems().add(new ActTypeThree(a.getDiscipline(), a.getStudent(), a.getFormControl(),
                    a.getType(), a.getPayRate(), a.getPlace(), null, null, a.getAmount(), a.getTimeOfWork(),
                    a.getDate()));
        }
        for (PracticeEntity a : acts.practices()) {
            data.getActTypeTwoItems().add(new ActTypeTwo(a.getDiscipline(), a.getStudent(), a.getFormControl(),
                    a.getType(), a.getPayRate(), a.getPlace(), null, null, a.getAmount(), a.getTimeOfWork(),
                    a.getDate()));
        }
        for (AdditionalAmount a : acts.additionalAmounts()) {
            data.getActTypeFiveItems().add(new ActTypeFive(a.getTypeWork(), a.getTypePayment(), a.getDocumentDate(),
                    null, a.getDocumentNumber(), a.getAmount(), a.getDocumentDate()));
        }
        return data;
    }

    /**
     * What the acts screen shows.
     */
    public abstract static class State {

        /** The first load of the courses. */
        public static class Loading extends State {
        }

        /** A month is being loaded. */
        public static class Hidden extends State {
        }

        public static class Idle extends State {
        }

        /** A month is stored: count acts for the course id and date. */
        public static class Result extends State {
            /**
             * The sum of the six act lists of the payload.
             */
            private final int count;
            private final String id;
            private final String date;

            public Result(int count, String id, String date) {
                this.count = count;
                this.id = id;
                this.date = date;
            }

            public int getCount() {
                return count;
            }

            public String getId() {
                return id;
            }

            public String getDate() {
                return date;
            }
        }

        /** The courses' months are stored: count of them. */
        public static class Status extends State {
            private final int count;

            public Status(int count) {
                this.count = count;
            }

            public int getCount() {
                return count;
            }
        }

        public static class Cleared extends State {
        }

        public static class Reset extends State {
        }

        /**
         * Wraps errors from both start and selectPeriod, so the state alone does not tell which
         * request failed.
         */
        public static class Failure extends State {
            private final Throwable error;

            public Failure(Throwable error) {
                this.error = error;
            }

            public Throwable getError() {
                return error;
            }
        }
    }
}
