/*
 * Declares the Room data access for four tables: ScheduleLesson, CourseDetails, Course and
 * GroupRecord. Callers use the public replace and observe methods. The package-private delete and
 * insert methods are the steps that replace runs, in that order. Each observe query picks the
 * distinct parent keys, and the related rows from the same table are attached to each returned
 * object by key.
 */
package schedule;

import app.schedule.model.Course;
import app.schedule.model.CourseDetails;
import app.schedule.model.DateWithLessons;
import app.schedule.model.DayWithLessons;
import app.schedule.model.GroupRecord;
import app.schedule.model.GroupWithRecords;
import app.schedule.model.ScheduleLesson;
import app.schedule.model.TypeWithCourses;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Each replace method swaps a whole table in one transaction; each observe method emits again
 * whenever its table changes.
 */
@Dao
public abstract class TimetableDao {

    /**
     * Runs inside replaceLessons after the delete; called on its own it adds rows without removing
     * any.
     */
    @Insert
    abstract void insertLessons(List<ScheduleLesson> lessons);

    @Query("DELETE FROM ScheduleLesson")
    abstract void deleteLessons();

    /**
     * Deleting first and then inserting means an empty list leaves the table empty; if the insert
     * throws, the whole transaction is rolled back, including the delete.
     */
    @Transaction
    public void replaceLessons(List<ScheduleLesson> lessons) {
        deleteLessons();
        insertLessons(lessons);
    }

    /**
     * Two rows with the same lesson_date but different lesson_timestamp values give two parents
     * for that date.
     */
    @Transaction
    @Query("SELECT DISTINCT lesson_date, lesson_timestamp FROM ScheduleLesson ORDER BY lesson_timestamp")
    public abstract Flowable<List<DateWithLessons>> observeLessons();

    @Insert
    abstract void insertExams(List<CourseDetails> exams);

    @Query("DELETE FROM CourseDetails")
    abstract void deleteExams();

    @Transaction
    public void replaceExams(List<CourseDetails> exams) {
        deleteExams();
        insertExams(exams);
    }

    @Transaction
    @Query("SELECT DISTINCT date AS day, timestamp FROM CourseDetails ORDER BY timestamp")
    public abstract Flowable<List<DayWithLessons>> observeExams();

    @Insert
    abstract void insertCourses(List<Course> courses);

    @Query("DELETE FROM Course")
    abstract void deleteCourses();

    @Transaction
    public void replaceCourses(List<Course> courses) {
        deleteCourses();
        insertCourses(courses);
    }

    /**
     * Types are sorted as their stored text.
     */
    @Transaction
    @Query("SELECT DISTINCT type FROM Course ORDER BY type")
    public abstract Flowable<List<TypeWithCourses>> observeCourses();

    @Insert
    abstract void insertRecords(List<GroupRecord> records);

    @Query("DELETE FROM GroupRecord")
    abstract void deleteRecords();

    @Transaction
    public void replaceRecords(List<GroupRecord> records) {
        deleteRecords();
        insertRecords(records);
    }

    /**
     * One row per group, in the order the groups were stored.
     */
    @Transaction
    @Query("SELECT title AS name, group_id FROM GroupRecord GROUP BY group_id ORDER BY MIN(id)")
    public abstract Flowable<List<GroupWithRecords>> observeRecords();
}
