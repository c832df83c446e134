/*
 * Room data-access object for monthly act records: six tables whose rows are keyed by organization
 * and first-of-month date, a teacher-hours table, and a global acts_dates list. Reads return all
 * rows of one organization's month. Each replace method first deletes that organization's month
 * and then inserts the new list, so stale rows vanish even when the new list is shorter. Getters
 * take the organization before the date, while deletes and replaces take the date before the
 * organization, so callers must keep argument order straight. acts_dates is read as a Flowable and
 * replaced wholesale.
 */
package app.elrinor.data;

import app.elrinor.entity.AcademicArrear;
import app.elrinor.entity.ActsDate;
import app.elrinor.entity.AdditionalAmount;
import app.elrinor.entity.ClassroomWork;
import app.elrinor.entity.ClassroomWorkWithGroups;
import app.elrinor.entity.CourseWork;
import app.elrinor.entity.ExaminationPeriod;
import app.elrinor.entity.GroupEntity;
import app.elrinor.entity.PracticeEntity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public abstract class ActsDao {

    /**
     * Marked as a transaction so that any further queries Room runs to build each
     * ClassroomWorkWithGroups read the same database state as the main select.
     */
    @Transaction
    @Query("SELECT * FROM classroom_work WHERE organization_id = :organizationId AND date_of_first_day_month = :date")
    public abstract List<ClassroomWorkWithGroups> getClassroomWork(String organizationId, String date);

    /**
     * REPLACE means a row whose primary key matches an existing one overwrites it instead of
     * failing; being package-private, only callers in app.elrinor.data can write through it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertClassroomWork(List<ClassroomWork> classroomWork);

    @Query("SELECT * FROM academic_arrear WHERE organization_id = :organizationId AND date_of_first_day_month = :date")
    public abstract List<AcademicArrear> getAcademicArrears(String organizationId, String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAcademicArrears(List<AcademicArrear> academicArrear);

    @Query("SELECT * FROM examination_period WHERE organization_id = :organizationId AND date_of_first_day_month = :date")
    public abstract List<ExaminationPeriod> getExaminationPeriods(String organizationId, String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertExaminationPeriods(List<ExaminationPeriod> examinationPeriods);

    @Query("SELECT * FROM course_work WHERE organization_id = :organizationId AND date_of_first_day_month = :date")
    public abstract List<CourseWork> getCourseWork(String organizationId, String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertCourseWork(List<CourseWork> courseWork);

    @Query("SELECT * FROM practice_entity WHERE organization_id = :organizationId AND date_of_first_day_month = :date")
    public abstract List<PracticeEntity> getPracticeEntities(String organizationId, String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertPracticeEntities(List<PracticeEntity> practiceEntities);

    @Query("SELECT * FROM additional_amount WHERE organization_id = :organizationId AND date_of_first_day_month = :date")
    public abstract List<AdditionalAmount> getAdditionalAmounts(String organizationId, String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertAdditionalAmounts(List<AdditionalAmount> additionalAmounts);

    /**
     * Stores a single row with REPLACE; no method in this DAO deletes these rows, so the monthly
     * replace methods never clear them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertTeacherHours(GroupEntity teacherHours);

    /**
     * Room re-runs this query and emits a fresh list each time acts_dates changes, so a
     * replaceActsDates call reaches every subscriber without any extra signal.
     */
    @Query("SELECT * FROM acts_dates")
    public abstract Flowable<List<ActsDate>> getActsDates();

    /**
     * Uses the default conflict strategy, which aborts on a key clash; inside replaceActsDates
     * such a failure rolls back the preceding delete as well.
     */
    @Insert
    abstract void insertActsDates(List<ActsDate> actsDates);

    /**
     * Removes rows of every organization, not just one.
     */
    @Query("DELETE FROM acts_dates")
    abstract void deleteActsDates();

    /**
     * Clears every stored date first, so afterwards the table holds exactly the given list; an
     * empty list empties it. Delete and insert are two statements in one transaction.
     */
    @Transaction
    void replaceActsDates(List<ActsDate> actsDates) {
        deleteActsDates();
        insertActsDates(actsDates);
    }

    /**
     * Scopes the delete to one organization's month, so other months and organizations stay
     * untouched.
     */
    @Query("DELETE FROM classroom_work WHERE date_of_first_day_month = :dateOfFirstDayMonth AND organization_id = :organizationId")
    abstract void deleteClassroomWork(String dateOfFirstDayMonth, String organizationId);

    /**
     * Deletes before inserting so rows absent from the new list do not linger; an empty list
     * leaves the month with no rows. The delete uses only the two arguments, while the inserted
     * rows carry whatever organization and date their entities hold.
     */
    void replaceClassroomWork(List<ClassroomWork> classroomWork, String arrearAtDate, String organizationId) {
        deleteClassroomWork(arrearAtDate, organizationId);
        insertClassroomWork(classroomWork);
    }

    @Query("DELETE FROM academic_arrear WHERE date_of_first_day_month = :dateOfFirstDayMonth AND organization_id = :organizationId")
    abstract void deleteAcademicArrears(String dateOfFirstDayMonth, String organizationId);

    void replaceAcademicArrears(List<AcademicArrear> academicArrear, String arrearAtDate, String organizationId) {
        deleteAcademicArrears(arrearAtDate, organizationId);
        insertAcademicArrears(academicArrear);
    }

    @Query("DELETE FROM practice_entity WHERE date_of_first_day_month = :dateOfFirstDayMonth AND organization_id = :organizationId")
    abstract void deletePracticeEntities(String dateOfFirstDayMonth, String organizationId);

    void replacePracticeEntities(List<PracticeEntity> practiceEntities, String arrearAtDate, String organizationId) {
        deletePracticeEntities(arrearAtDate, organizationId);
        insertPracticeEntities(practiceEntities);
    }

    @Query("DELETE FROM additional_amount WHERE date_of_first_day_month = :dateOfFirstDayMonth AND organization_id = :organizationId")
    abstract void deleteAdditionalAmounts(String dateOfFirstDayMonth, String organizationId);

    void replaceAdditionalAmounts(List<AdditionalAmount> additionalAmounts, String arrearAtDate, String organizationId) {
        deleteAdditionalAmounts(arrearAtDate, organizationId);
        insertAdditionalAmounts(additionalAmounts);
    }

    @Query("DELETE FROM course_work WHERE date_of_first_day_month = :dateOfFirstDayMonth AND organization_id = :organizationId")
    abstract void deleteCourseWork(String dateOfFirstDayMonth, String organizationId);

    void replaceCourseWork(List<CourseWork> academicArrear, String arrearAtDate, String organizationId) {
        deleteCourseWork(arrearAtDate, organizationId);
        insertCourseWork(academicArrear);
    }

    @Query("DELETE FROM examination_period WHERE date_of_first_day_month = :dateOfFirstDayMonth AND organization_id = :organizationId")
    abstract void deleteExaminationPeriods(String dateOfFirstDayMonth, String organizationId);

    /**
     * The date argument fills dateOfFirstDayMonth, as in every replace method here.
     */
    void replaceExaminationPeriods(List<ExaminationPeriod> examinationPeriods, String arrearAtDate, String organizationId) {
        deleteExaminationPeriods(arrearAtDate, organizationId);
        insertExaminationPeriods(examinationPeriods);
    }

}
