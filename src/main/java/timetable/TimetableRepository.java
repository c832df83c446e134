/*
 * Wraps the timetable API with thread scheduling and adds a Realm cache for teacher lessons and
 * exams. The teacher methods emit the cached list first, then the network list, and write each
 * network result back to Realm by replacing every stored row. The campus calls subscribe on io and
 * observe on the main thread. The remaining calls return the API observables as they are, leaving
 * threading to the caller.
 */
package timetable;

import app.model.Room2;
import app.model.Place;
import app.schedule.model2.GroupItemsContainer;
import app.schedule.model2.LearningCourse;
import schedule.Exam;
import schedule.ExamDay;
import schedule.Lesson;
import schedule.LessonDay;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TimetableRepository {

    TimetableApi api;

    public TimetableRepository(TimetableApi api) {
        this.api = api;
    }

    /**
     * Runs when getTeacherTimetable is called, not when it is subscribed, so the Realm read
     * happens on the calling thread. copyFromRealm detaches the rows so they stay usable after
     * try-with-resources closes the instance.
     */
    private Observable<List<LessonDay>> getCachedTeacherLessons() {
        List<LessonDay> cachedTeacherLessons;
        try (Realm db = Realm.getDefaultInstance()) {
            cachedTeacherLessons = db.copyFromRealm(db.where(LessonDay.class).findAll());
        } catch (Exception e) {
            // Any Realm failure yields an empty list, so concat still emits a first item before
            // the network one.
            cachedTeacherLessons = new ArrayList<>();
        }
        // Observable.just throws on null, so a null result becomes an empty list.
        if (cachedTeacherLessons == null) {
            cachedTeacherLessons = new ArrayList<>();
        }
        return Observable.just(cachedTeacherLessons).subscribeOn(Schedulers.io());
    }

    /**
     * Does the same cache read as for lessons, for ExamDay rows.
     */
    private Observable<List<ExamDay>> getCachedTeacherExams() {
        List<ExamDay> cachedTeacherExams;
        try (Realm db = Realm.getDefaultInstance()) {
            cachedTeacherExams = db.copyFromRealm(db.where(ExamDay.class).findAll());
        } catch (Exception e) {
            cachedTeacherExams = new ArrayList<>();
        }
        if (cachedTeacherExams == null) {
            cachedTeacherExams = new ArrayList<>();
        }
        return Observable.just(cachedTeacherExams).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes all ExamDay and all Exam rows before inserting, so the cache holds exactly the
     * latest response with no leftover exams. It must run inside a transaction.
     */
    private static void writeTeacherExams(List<ExamDay> response, Realm transactionRealm) {
        transactionRealm.delete(ExamDay.class);
        transactionRealm.delete(Exam.class);
        transactionRealm.insertOrUpdate(response);
    }

    /**
     * Does the same full replace for LessonDay and Lesson rows.
     */
    private static void writeTeacherLessons(List<LessonDay> response, Realm transactionRealm) {
        transactionRealm.delete(LessonDay.class);
        transactionRealm.delete(Lesson.class);
        transactionRealm.insertOrUpdate(response);
    }

    private void cacheTeacherExams(List<ExamDay> teacherExams) {
        try (Realm db = Realm.getDefaultInstance()) {
            // executeTransaction rolls back on an exception, so a failed write keeps the previous
            // cache. The error is swallowed, and the network list is still emitted.
            db.executeTransaction(transactionRealm -> writeTeacherExams(teacherExams, transactionRealm));
        } catch (Exception ignored) {
        }

    }

    private void cacheTeacherLessons(List<LessonDay> teacherLessons) {
        try (Realm db = Realm.getDefaultInstance()) {
            db.executeTransaction(transactionRealm -> writeTeacherLessons(teacherLessons, transactionRealm));
        } catch (Exception ignored) {
        }
    }

    public Observable<List<GroupItemsContainer>> getAcademicCalendar() {
        return api.getAcademicCalendar();
    }

    public Observable<List<Room2>> getCampusSchedule(String campusCode) {
        // Subscribes on io; observeOn with delayError true delivers queued items before any error.
        return api.getCampusSchedule(campusCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    public Observable<List<Place>> getCampusTimetable() {
        return api.getCampusTimetable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    public Observable<List<app.schedule.model2.ExamDay>> getExamTimetable() {
        return api.getExamTimetable();
    }

    public Observable<List<LearningCourse>> getMoodleTimetable() {
        return api.getMoodleTimetable();
    }

    public Observable<List<app.schedule.model2.LessonDay>> getTimetable() {
        return api.getTimetable();
    }

    public Observable<List<ExamDay>> getTeacherExams() {
        // concat subscribes to the network call only after the cached observable completes.
        // doOnNext stores each response before observeOn moves it to the main thread. With
        // delayError set, a network failure arrives after the cached list has been delivered.
        return Observable.concat(getCachedTeacherExams(), api.getTeacherExams()
                .doOnNext(this::cacheTeacherExams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

    /**
     * Uses the same cache-then-network flow for teacher lessons.
     */
    public Observable<List<LessonDay>> getTeacherTimetable() {
        return Observable.concat(getCachedTeacherLessons(), api.getTeacherTimetable()
                .doOnNext(this::cacheTeacherLessons))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true);
    }

}
