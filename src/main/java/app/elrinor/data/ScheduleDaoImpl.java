/*
 * Stores and reads the schedule records in SQLite through Room, one set of statements per entity
 * type. Each type has an insertion adapter that turns an object into positional parameters, and
 * most have a delete statement scoped to one month and one organization. A reader query turns
 * cursor rows back into objects, copying each column with a null check and setting the id
 * afterwards. Writes run inside a transaction, so a batch is stored whole or not at all. Classroom
 * work is read together with its GroupEntity rows, which a second query inside the same
 * transaction finds through the shared groups text. Acts dates are exposed as a Flowable that runs
 * its query again whenever the acts_dates table changes.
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

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements the abstract ActsDao methods against one RoomDatabase. The constructor creates every
 * statement object once and the final fields keep them, so each call reuses the same adapter or
 * shared statement instead of building new SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScheduleDaoImpl extends ActsDao {
    // The database that every insert, delete and query runs against. Each method also uses it to
    // begin, mark successful and end its own transaction.
    private final RoomDatabase __db;

    // One insertion adapter per entity type. Each pairs a fixed INSERT statement with a bind step
    // that copies the entity's fields into positional parameters, and a null string becomes SQL
    // NULL. The bind order must match the column list in that adapter's createQuery.
    private final EntityInsertionAdapter<ActsDate> __insertionAdapterOfActsDate;

    // Only insertTeacherHours uses this adapter, and it inserts one object rather than a list.
    private final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;

    // Rows written through this adapter are read back by getClassroomWork, which pairs each one
    // with GroupEntity rows through its groups column.
    private final EntityInsertionAdapter<ClassroomWork> __insertionAdapterOfClassroomWork;

    private final EntityInsertionAdapter<AcademicArrear> __insertionAdapterOfAcademicArrear;

    private final EntityInsertionAdapter<ExaminationPeriod> __insertionAdapterOfExaminationPeriod;

    private final EntityInsertionAdapter<CourseWork> __insertionAdapterOfCourseWork;

    private final EntityInsertionAdapter<PracticeEntity> __insertionAdapterOfPracticeEntity;

    private final EntityInsertionAdapter<AdditionalAmount> __insertionAdapterOfAdditionalAmount;

    // Shared delete statements. acquire hands out a compiled statement and release returns it for
    // reuse, so every delete method releases it in a finally block, even when the delete throws.
    private final SharedSQLiteStatement __preparedStmtOfDeleteActsDates;

    private final SharedSQLiteStatement __preparedStmtOfDeleteGroupEntity;

    // This delete and the five after it take two parameters. ?1 is date_of_first_day_month and ?2
    // is organization_id, which is the reverse of the argument order the get methods use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteClassroomWork;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAcademicArrear;

    private final SharedSQLiteStatement __preparedStmtOfDeleteExaminationPeriod;

    private final SharedSQLiteStatement __preparedStmtOfDeleteCourseWork;

    private final SharedSQLiteStatement __preparedStmtOfDeletePracticeEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAdditionalAmount;

    // Builds all eight insertion adapters and eight delete statements against the same database.
    // Each anonymous subclass supplies only its SQL through createQuery and, for inserts, its bind
    // step. The shared-statement machinery compiles and reuses the statement when a caller
    // acquires it.
    public ScheduleDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfActsDate = new EntityInsertionAdapter<ActsDate>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of replacing the old row. nullif(?, 0) turns an id of 0 into NULL, so a
                // new ActsDate can be inserted without a chosen id.
                return "INSERT OR ABORT INTO `acts_dates` (`id`,`organization_name`,`organization_id`,`date`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, final ActsDate value) {
                // The id is always bound as a long. The nullif in the SQL, not this code, decides
                // whether 0 reaches the table.
                stmt.bindLong(1, value.id);
                // The three string fields each bind either the text or NULL. Positions 2 to 4
                // follow organization_name, organization_id and date in the column list.
                if (value.organizationName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.organizationName);
                }
                if (value.organizationId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.organizationId);
                }
                if (value.date == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.date);
                }
            }
        };
        // Writes the three GroupEntity columns in the same order that fillGroups later selects
        // them: group_id, group_name, groups.
        this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Unlike the other tables there is no nullif here, so group_id (the hours) is
                // written exactly as given, 0 included. OR REPLACE deletes any row with a
                // conflicting key before inserting. Of two GroupEntity values with the same
                // group_name and groups, only the later one remains.
                return "INSERT OR REPLACE INTO `GroupEntity` (`group_id`,`group_name`,`groups`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final GroupEntity value) {
                // group_id is bound directly, so whatever int the caller set is stored.
                stmt.bindLong(1, value.groupId);
                if (value.groupName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.groupName);
                }
                if (value.groups == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.groups);
                }
            }
        };
        // Writes one classroom_work row with fourteen columns. id goes through nullif as in the
        // other tables, so 0 becomes NULL. Under OR REPLACE, a row that conflicts on a constraint
        // is removed and the new values are stored in its place.
        this.__insertionAdapterOfClassroomWork = new EntityInsertionAdapter<ClassroomWork>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The parameter count is fourteen, and bind fills positions 1 to 14 in exactly
                // this column order. Adding or reordering a column means changing both the list
                // and the matching bindString indices.
                return "INSERT OR REPLACE INTO `classroom_work` (`id`,`date_of_first_day_month`,`organization_id`,`date`,`groups`,`pare`,`place`,`discipline`,`discipline_code`,`type`,`place_code`,`pay_rate`,`time_of_work`,`amount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final ClassroomWork value) {
                // id is a public field, read directly. Every other value comes from a getter and
                // is bound as text, so pay rate, time of work and amount are stored as strings.
                stmt.bindLong(1, value.id);
                // Each getter result is checked for null before binding. A null becomes SQL NULL
                // rather than the text "null" or an empty string.
                if (value.getDateOfFirstDayMonth() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDateOfFirstDayMonth());
                }
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrganizationId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDate());
                }
                if (value.getGroups() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGroups());
                }
                if (value.getPare() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPare());
                }
                if (value.getPlace() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPlace());
                }
                if (value.getDiscipline() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDiscipline());
                }
                if (value.getDisciplineCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDisciplineCode());
                }
                if (value.getType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getType());
                }
                if (value.getPlaceCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPlaceCode());
                }
                if (value.getPayRate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPayRate());
                }
                if (value.getTimeOfWork() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getTimeOfWork());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getAmount());
                }
            }
        };
        // academic_arrear, examination_period and course_work share the same sixteen-column layout
        // and the same bind order. A change to one usually has to be mirrored in the other two,
        // and in their readers.
        this.__insertionAdapterOfAcademicArrear = new EntityInsertionAdapter<AcademicArrear>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Sixteen placeholders, with the first wrapped in nullif so an id of 0 is stored
                // as NULL. OR REPLACE lets a conflicting row be overwritten instead of failing the
                // batch.
                return "INSERT OR REPLACE INTO `academic_arrear` (`id`,`organization_id`,`date_of_first_day_month`,`discipline`,`date`,`place`,`place_code`,`student`,`student_id`,`student_mail`,`amount`,`discipline_code`,`form_control`,`type`,`pay_rate`,`time_of_work`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final AcademicArrear value) {
                // Bind positions follow the column list: organization_id is 2,
                // date_of_first_day_month is 3, and so on up to time_of_work at 16.
                stmt.bindLong(1, value.id);
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrganizationId());
                }
                if (value.getDateOfFirstDayMonth() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateOfFirstDayMonth());
                }
                if (value.getDiscipline() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDiscipline());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                if (value.getPlace() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPlace());
                }
                if (value.getPlaceCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPlaceCode());
                }
                if (value.getStudent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStudent());
                }
                if (value.getStudentId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStudentId());
                }
                if (value.getStudentMail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStudentMail());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAmount());
                }
                if (value.getDisciplineCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDisciplineCode());
                }
                if (value.getFormControl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFormControl());
                }
                if (value.getType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getType());
                }
                if (value.getPayRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPayRate());
                }
                if (value.getTimeOfWork() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTimeOfWork());
                }
            }
        };
        // Same layout and bind order as the academic_arrear adapter, applied to the
        // examination_period table.
        this.__insertionAdapterOfExaminationPeriod = new EntityInsertionAdapter<ExaminationPeriod>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `examination_period` (`id`,`organization_id`,`date_of_first_day_month`,`discipline`,`date`,`place`,`place_code`,`student`,`student_id`,`student_mail`,`amount`,`discipline_code`,`form_control`,`type`,`pay_rate`,`time_of_work`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final ExaminationPeriod value) {
                // The id binds at position 1 and the fifteen string fields at positions 2 to 16,
                // each null-checked.
                stmt.bindLong(1, value.id);
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrganizationId());
                }
                if (value.getDateOfFirstDayMonth() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateOfFirstDayMonth());
                }
                if (value.getDiscipline() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDiscipline());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                if (value.getPlace() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPlace());
                }
                if (value.getPlaceCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPlaceCode());
                }
                if (value.getStudent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStudent());
                }
                if (value.getStudentId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStudentId());
                }
                if (value.getStudentMail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStudentMail());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAmount());
                }
                if (value.getDisciplineCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDisciplineCode());
                }
                if (value.getFormControl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFormControl());
                }
                if (value.getType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getType());
                }
                if (value.getPayRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPayRate());
                }
                if (value.getTimeOfWork() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTimeOfWork());
                }
            }
        };
        // Same layout and bind order as the academic_arrear adapter, applied to the course_work
        // table.
        this.__insertionAdapterOfCourseWork = new EntityInsertionAdapter<CourseWork>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `course_work` (`id`,`organization_id`,`date_of_first_day_month`,`discipline`,`date`,`place`,`place_code`,`student`,`student_id`,`student_mail`,`amount`,`discipline_code`,`form_control`,`type`,`pay_rate`,`time_of_work`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final CourseWork value) {
                // As in the other adapters, the id is bound as a long and left to the SQL's
                // nullif. The strings follow in column order.
                stmt.bindLong(1, value.id);
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrganizationId());
                }
                if (value.getDateOfFirstDayMonth() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateOfFirstDayMonth());
                }
                if (value.getDiscipline() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDiscipline());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDate());
                }
                if (value.getPlace() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPlace());
                }
                if (value.getPlaceCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPlaceCode());
                }
                if (value.getStudent() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStudent());
                }
                if (value.getStudentId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStudentId());
                }
                if (value.getStudentMail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStudentMail());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAmount());
                }
                if (value.getDisciplineCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDisciplineCode());
                }
                if (value.getFormControl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFormControl());
                }
                if (value.getType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getType());
                }
                if (value.getPayRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPayRate());
                }
                if (value.getTimeOfWork() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTimeOfWork());
                }
            }
        };
        // practice_entity uses camelCase column names studentMail and studentId and places them
        // fourth and fifth. That differs from the three tables above, where student_id and
        // student_mail come after student.
        this.__insertionAdapterOfPracticeEntity = new EntityInsertionAdapter<PracticeEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order here decides the bind indices below. studentMail is 4 and
                // studentId is 5, while student stays at 10.
                return "INSERT OR REPLACE INTO `practice_entity` (`id`,`organization_id`,`date_of_first_day_month`,`studentMail`,`studentId`,`discipline`,`date`,`place`,`place_code`,`student`,`amount`,`discipline_code`,`form_control`,`type`,`pay_rate`,`time_of_work`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final PracticeEntity value) {
                stmt.bindLong(1, value.id);
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrganizationId());
                }
                if (value.getDateOfFirstDayMonth() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateOfFirstDayMonth());
                }
                // Position 4 is studentMail and position 5 is studentId. Swapping them would store
                // each value in the other's column without any error, because both are text.
                if (value.getStudentMail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getStudentMail());
                }
                if (value.getStudentId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getStudentId());
                }
                if (value.getDiscipline() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiscipline());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDate());
                }
                if (value.getPlace() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPlace());
                }
                if (value.getPlaceCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPlaceCode());
                }
                if (value.getStudent() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getStudent());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAmount());
                }
                if (value.getDisciplineCode() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getDisciplineCode());
                }
                if (value.getFormControl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFormControl());
                }
                if (value.getType() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getType());
                }
                if (value.getPayRate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPayRate());
                }
                if (value.getTimeOfWork() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getTimeOfWork());
                }
            }
        };
        // additional_amount has eight columns, id plus seven strings, and uses the same nullif and
        // OR REPLACE pattern as the other tables.
        this.__insertionAdapterOfAdditionalAmount = new EntityInsertionAdapter<AdditionalAmount>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `additional_amount` (`id`,`organization_id`,`date_of_first_day_month`,`type_work`,`type_payment`,`amount`,`document_date`,`document_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                                final AdditionalAmount value) {
                // Positions 2 to 8 follow organization_id, date_of_first_day_month, type_work,
                // type_payment, amount, document_date and document_number.
                stmt.bindLong(1, value.id);
                if (value.getOrganizationId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrganizationId());
                }
                if (value.getDateOfFirstDayMonth() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDateOfFirstDayMonth());
                }
                if (value.getTypeWork() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTypeWork());
                }
                if (value.getTypePayment() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTypePayment());
                }
                if (value.getAmount() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAmount());
                }
                if (value.getDocumentDate() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDocumentDate());
                }
                if (value.getDocumentNumber() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDocumentNumber());
                }
            }
        };
        // No WHERE clause, so running this removes every row in acts_dates.
        this.__preparedStmtOfDeleteActsDates = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM acts_dates";
                return _query;
            }
        };
        // Also unscoped: executing it would clear every GroupEntity row.
        this.__preparedStmtOfDeleteGroupEntity = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM GroupEntity";
                return _query;
            }
        };
        // Removes only the classroom_work rows for one month start and one organization. A NULL in
        // either parameter never compares equal, so such a call deletes nothing.
        this.__preparedStmtOfDeleteClassroomWork = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM classroom_work WHERE date_of_first_day_month = ? AND organization_id = ?";
                return _query;
            }
        };
        // Same month-and-organization scope as the classroom_work delete, for academic_arrear.
        this.__preparedStmtOfDeleteAcademicArrear = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM academic_arrear WHERE date_of_first_day_month = ? AND organization_id = ?";
                return _query;
            }
        };
        // Same scope for examination_period.
        this.__preparedStmtOfDeleteExaminationPeriod = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM examination_period WHERE date_of_first_day_month = ? AND organization_id = ?";
                return _query;
            }
        };
        // Same scope for course_work.
        this.__preparedStmtOfDeleteCourseWork = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM course_work WHERE date_of_first_day_month = ? AND organization_id = ?";
                return _query;
            }
        };
        // Same scope for practice_entity.
        this.__preparedStmtOfDeletePracticeEntity = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM practice_entity WHERE date_of_first_day_month = ? AND organization_id = ?";
                return _query;
            }
        };
        // Same scope for additional_amount.
        this.__preparedStmtOfDeleteAdditionalAmount = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM additional_amount WHERE date_of_first_day_month = ? AND organization_id = ?";
                return _query;
            }
        };
    }

    // Inserts the whole list in one transaction. Because the acts_dates insert uses OR ABORT, one
    // conflicting item throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // the items already inserted. For example, if the third of three items conflicts, none of the
    // three remain. An empty list commits an empty transaction.
    @Override
    void insertActsDates(final List<ActsDate> items) {
        // Guards against calling this blocking method from inside a suspending Room transaction.
        // The check runs before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter runs its insert once per element, reusing one compiled statement and
            // rebinding it for each item.
            __insertionAdapterOfActsDate.insert(items);
            // Reached only when every item was inserted. Without this call, endTransaction would
            // roll the whole batch back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts a single GroupEntity row and replaces any existing row with the same group_name and
    // groups. The same single-transaction rule applies.
    @Override
    void insertTeacherHours(final GroupEntity item) {
        // Assert, begin, insert, mark and end follow the same order as the list inserts. Only the
        // insert call differs, taking one object.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGroupEntity.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Stores a list of ClassroomWork rows in one transaction. OR REPLACE resolves conflicts row by
    // row, so an exception here comes from some other failure. Any exception still rolls back
    // every row of this call.
    @Override
    void insertClassroomWork(final List<ClassroomWork> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfClassroomWork.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same single-transaction batch insert, for academic_arrear.
    @Override
    void insertAcademicArrears(final List<AcademicArrear> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAcademicArrear.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same single-transaction batch insert, for examination_period.
    @Override
    void insertExaminationPeriods(final List<ExaminationPeriod> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfExaminationPeriod.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same single-transaction batch insert, for course_work.
    @Override
    void insertCourseWork(final List<CourseWork> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCourseWork.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same single-transaction batch insert, for practice_entity. Remember the camelCase student
    // columns there.
    @Override
    void insertPracticeEntities(final List<PracticeEntity> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPracticeEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same single-transaction batch insert, for additional_amount.
    @Override
    void insertAdditionalAmounts(final List<AdditionalAmount> items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdditionalAmount.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The delete and the insert run in one transaction, so a failing insert leaves the old dates.
    @Override
    void replaceActsDates(final List<ActsDate> actsDates) {
        // Unlike the other write methods, this one makes no assertNotSuspendingTransaction call
        // before beginning. Any transaction that calls inside super.replaceActsDates open is
        // nested in this one, so nothing is committed until this outer transaction ends after
        // setTransactionSuccessful.
        __db.beginTransaction();
        try {
            super.replaceActsDates(actsDates);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Clears all acts dates. The statement is acquired first, and the transaction sits inside the
    // try whose finally releases it, so the shared statement is returned even if the delete fails.
    @Override
    void deleteActsDates() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActsDates.acquire();
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed. That count is ignored,
                // so clearing an already empty table is not reported as anything special.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The outer finally always returns the statement to its shared pool, after the inner
            // finally has closed the transaction.
            __preparedStmtOfDeleteActsDates.release(_stmt);
        }
    }

    // Deletes the academic arrears of one month start and one organization. Arguments are bound
    // date first (?1, date_of_first_day_month), then organization (?2, organization_id). For
    // example, deleteAcademicArrears("M", "O") removes rows whose date_of_first_day_month is "M"
    // and organization_id is "O", and leaves other months of "O" untouched.
    @Override
    void deleteAcademicArrears(final String date, final String organization) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAcademicArrear.acquire();
        int _argIndex = 1;
        // A null date binds SQL NULL. Since "= NULL" is never true, the statement then matches no
        // rows and nothing is deleted.
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, date);
        }
        _argIndex = 2;
        if (organization == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, organization);
        }
        // Parameters are bound before this try and executed inside it. The finally releases the
        // statement whether or not the delete succeeds.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAcademicArrear.release(_stmt);
        }
    }

    // Same month-and-organization delete, for examination_period. The date comes first and the
    // organization second, the reverse of getExaminationPeriods.
    @Override
    void deleteExaminationPeriods(final String date, final String organization) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExaminationPeriod.acquire();
        int _argIndex = 1;
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, date);
        }
        _argIndex = 2;
        if (organization == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, organization);
        }
        // The delete runs in its own transaction. Any caller that wants delete-then-insert to be
        // atomic has to wrap both calls in an outer transaction.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteExaminationPeriod.release(_stmt);
        }
    }

    // Same scoped delete, for course_work. A null in either argument makes it delete nothing.
    @Override
    void deleteCourseWork(final String date, final String organization) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourseWork.acquire();
        int _argIndex = 1;
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, date);
        }
        _argIndex = 2;
        if (organization == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, organization);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteCourseWork.release(_stmt);
        }
    }

    // Same scoped delete, for classroom_work. GroupEntity rows are not touched, so groups that
    // getClassroomWork would attach remain after their classroom rows are gone.
    @Override
    void deleteClassroomWork(final String date, final String organization) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClassroomWork.acquire();
        int _argIndex = 1;
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, date);
        }
        _argIndex = 2;
        if (organization == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, organization);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteClassroomWork.release(_stmt);
        }
    }

    // Same scoped delete, for practice_entity.
    @Override
    void deletePracticeEntities(final String date, final String organization) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePracticeEntity.acquire();
        int _argIndex = 1;
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, date);
        }
        _argIndex = 2;
        if (organization == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, organization);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeletePracticeEntity.release(_stmt);
        }
    }

    // Same scoped delete, for additional_amount.
    @Override
    void deleteAdditionalAmounts(final String date, final String organization) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdditionalAmount.acquire();
        int _argIndex = 1;
        if (date == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, date);
        }
        _argIndex = 2;
        if (organization == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, organization);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAdditionalAmount.release(_stmt);
        }
    }

    // Returns a Flowable of all acts_dates rows in table order, with no filter. Every emission is
    // a fresh list built by running the query again.
    @Override
    public Flowable<List<ActsDate>> getActsDates() {
        final String _sql = "SELECT * FROM acts_dates";
        // The query has no parameters, hence the 0. It is acquired once here, reused for every
        // emission, and released only from finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom watches the listed table and calls the Callable again whenever acts_dates is
        // invalidated, for example after insertActsDates or deleteActsDates commits. The false
        // means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(__db, false, new String[] {"acts_dates"}, new Callable<List<ActsDate>>() {
            @Override
            public List<ActsDate> call() {
                // Each run opens a new cursor on the shared statement. The finally below closes
                // that cursor, but the statement itself is kept.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrganizationName = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_name");
                    final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // Sized from the row count so the list does not grow while it is filled. A
                    // table with no rows yields an empty list, not null.
                    final List<ActsDate> _result = new ArrayList<ActsDate>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpOrganizationName;
                        if (_cursor.isNull(_cursorIndexOfOrganizationName)) {
                            _tmpOrganizationName = null;
                        } else {
                            _tmpOrganizationName = _cursor.getString(_cursorIndexOfOrganizationName);
                        }
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        // The ActsDate constructor takes no id, so the key is set on the public
                        // field afterwards. Without that assignment every emitted item would carry
                        // the default id.
                        final ActsDate _item = new ActsDate(_tmpOrganizationName,_tmpOrganizationId,_tmpDate);
                        // The id column is read as an int even though it was bound as a long on
                        // insert.
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement outlives individual emissions and goes back to the pool only when this
            // Callable object is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Fills each list in the map with the GroupEntity rows whose groups column equals the list's
    // key. The map is both input and output: keys choose the rows to fetch and values receive
    // them, so callers must pass empty lists they later read back. More than one row can land in
    // the same list.
    private void fillGroups(@NonNull final ArrayMap<String, ArrayList<GroupEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // No keys means nothing to look up. This happens when every classroom_work row read had a
        // null groups value, or when none matched.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // An IN list may not hold more parameters than the database allows. Above that limit the
        // map is handed to RelationUtil, whose callback receives sub-maps and fills each through
        // fetchGroupsChunk. Below or at the limit a single query is run.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                fetchGroupsChunk(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The query is assembled at run time because the number of placeholders equals the number
        // of keys. With keys "A" and "B" it becomes ... WHERE `groups` IN (?,?) and binds "A" to 1
        // and "B" to 2.
        _stringBuilder.append("SELECT `group_id`,`group_name`,`groups` FROM `GroupEntity` WHERE `groups` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The query is acquired with exactly as many arguments as placeholders, so the binding
        // loop below fills every one.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order starting at index 1. The order does not matter
        // to an IN test, only the count.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Only the key column is looked up by name. If the cursor has no groups column the
            // method returns and leaves every list empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "groups");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions 0, 1 and 2 are safe because the SELECT names group_id, group_name
            // and groups in that order. Changing the SELECT list means changing these constants
            // too.
            final int _cursorIndexOfGroupId = 0;
            final int _cursorIndexOfGroupName = 1;
            final int _cursorIndexOfGroups = 2;
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // A row whose groups value is NULL cannot belong to any key and is skipped.
                if (_tmpKey == null) {
                    continue;
                }
                // A row whose key is not in the map gets no list and is dropped. With the IN
                // filter this should only happen for text that compares equal in SQL but not as a
                // Java string.
                final ArrayList<GroupEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final int _tmpGroupId;
                    // group_id is read with getInt, so a NULL in that column would come back as 0.
                    _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                    final String _tmpGroupName;
                    if (_cursor.isNull(_cursorIndexOfGroupName)) {
                        _tmpGroupName = null;
                    } else {
                        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                    }
                    final String _tmpGroups;
                    if (_cursor.isNull(_cursorIndexOfGroups)) {
                        _tmpGroups = null;
                    } else {
                        _tmpGroups = _cursor.getString(_cursorIndexOfGroups);
                    }
                    // Each matching row becomes a new GroupEntity appended to the key's list, so a
                    // key with three GroupEntity rows ends with a list of three.
                    final GroupEntity _item_1 = new GroupEntity(_tmpGroupId,_tmpGroupName,_tmpGroups);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Entry point for one batch of the chunked path in fillGroups. It fills that batch and returns
    // Unit.INSTANCE as the lambda's result.
    private Unit fetchGroupsChunk(
            @NonNull final ArrayMap<String, ArrayList<GroupEntity>> _map) {
        // Calling fillGroups on a chunk runs the size check again. A chunk that is within the
        // limit takes the direct-query path.
        fillGroups(_map);
        return Unit.INSTANCE;
    }

    // Reads classroom_work for one organization and month start, and pairs each row with its
    // GroupEntity rows. The first pass over the cursor collects the distinct groups values.
    // fillGroups then loads the matching GroupEntity rows in one query, or in chunks, and a second
    // pass builds the results. All of this runs in one transaction, so both tables are read in the
    // same state.
    @Override
    public List<ClassroomWorkWithGroups> getClassroomWork(final String organizationId,
                                                          final String date) {
        final String _sql = "SELECT * FROM classroom_work WHERE organization_id = ? AND date_of_first_day_month = ?";
        // Two parameters: ?1 is organization_id and ?2 is date_of_first_day_month, matching this
        // method's argument order, which is the reverse of deleteClassroomWork.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. An "= NULL" comparison is never true, so a null
        // organizationId or date yields an empty list.
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        _argIndex = 2;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        // The transaction keeps a write between the classroom_work read and the GroupEntity read
        // from pairing rows with groups from a different state of the database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The cursor is opened with copying allowed because it is walked twice: once to
            // collect keys and once to build results.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfDateOfFirstDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_first_day_month");
                final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
                final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                final int _cursorIndexOfPare = CursorUtil.getColumnIndexOrThrow(_cursor, "pare");
                final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
                final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
                final int _cursorIndexOfDisciplineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline_code");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfPlaceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "place_code");
                final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_rate");
                final int _cursorIndexOfTimeOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "time_of_work");
                final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
                // Maps each distinct groups text to the list that fillGroups will fill. An
                // ArrayMap keeps the map small when a month has few distinct groups.
                final ArrayMap<String, ArrayList<GroupEntity>> _collectionGroups = new ArrayMap<String, ArrayList<GroupEntity>>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    if (_cursor.isNull(_cursorIndexOfGroups)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfGroups);
                    }
                    // Null groups values are not collected. Rows with a null groups value are
                    // given a fresh empty list in the second pass instead of a looked-up one.
                    if (_tmpKey != null) {
                        // Duplicate groups values collapse to one entry. For example, rows with
                        // groups "G1", "G1" and "G2" give the map {G1, G2}, and fillGroups binds
                        // two parameters, not three.
                        if (!_collectionGroups.containsKey(_tmpKey)) {
                            _collectionGroups.put(_tmpKey, new ArrayList<GroupEntity>());
                        }
                    }
                }
                // Moves the cursor back to before the first row so the next loop starts again from
                // the first row.
                _cursor.moveToPosition(-1);
                // The related rows must be loaded before the second pass, because that pass only
                // looks up lists already present in the map.
                fillGroups(_collectionGroups);
                // The result keeps one ClassroomWorkWithGroups per classroom_work row, in cursor
                // order.
                final List<ClassroomWorkWithGroups> _result = new ArrayList<ClassroomWorkWithGroups>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ClassroomWorkWithGroups _item;
                    final ClassroomWork _tmp;
                    // The ClassroomWork part is left null only if all fourteen columns are NULL. A
                    // row with any value, including just an id, produces an object.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDateOfFirstDayMonth) && _cursor.isNull(_cursorIndexOfOrganizationId) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfGroups) && _cursor.isNull(_cursorIndexOfPare) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfDiscipline) && _cursor.isNull(_cursorIndexOfDisciplineCode) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfPlaceCode) && _cursor.isNull(_cursorIndexOfPayRate) && _cursor.isNull(_cursorIndexOfTimeOfWork) && _cursor.isNull(_cursorIndexOfAmount))) {
                        final String _tmpDateOfFirstDayMonth;
                        if (_cursor.isNull(_cursorIndexOfDateOfFirstDayMonth)) {
                            _tmpDateOfFirstDayMonth = null;
                        } else {
                            _tmpDateOfFirstDayMonth = _cursor.getString(_cursorIndexOfDateOfFirstDayMonth);
                        }
                        final String _tmpOrganizationId;
                        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                            _tmpOrganizationId = null;
                        } else {
                            _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                        }
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpGroups;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmpGroups = null;
                        } else {
                            _tmpGroups = _cursor.getString(_cursorIndexOfGroups);
                        }
                        final String _tmpPare;
                        if (_cursor.isNull(_cursorIndexOfPare)) {
                            _tmpPare = null;
                        } else {
                            _tmpPare = _cursor.getString(_cursorIndexOfPare);
                        }
                        final String _tmpPlace;
                        if (_cursor.isNull(_cursorIndexOfPlace)) {
                            _tmpPlace = null;
                        } else {
                            _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        }
                        final String _tmpDiscipline;
                        if (_cursor.isNull(_cursorIndexOfDiscipline)) {
                            _tmpDiscipline = null;
                        } else {
                            _tmpDiscipline = _cursor.getString(_cursorIndexOfDiscipline);
                        }
                        final String _tmpDisciplineCode;
                        if (_cursor.isNull(_cursorIndexOfDisciplineCode)) {
                            _tmpDisciplineCode = null;
                        } else {
                            _tmpDisciplineCode = _cursor.getString(_cursorIndexOfDisciplineCode);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpPlaceCode;
                        if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
                            _tmpPlaceCode = null;
                        } else {
                            _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
                        }
                        final String _tmpPayRate;
                        if (_cursor.isNull(_cursorIndexOfPayRate)) {
                            _tmpPayRate = null;
                        } else {
                            _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
                        }
                        final String _tmpTimeOfWork;
                        if (_cursor.isNull(_cursorIndexOfTimeOfWork)) {
                            _tmpTimeOfWork = null;
                        } else {
                            _tmpTimeOfWork = _cursor.getString(_cursorIndexOfTimeOfWork);
                        }
                        final String _tmpAmount;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpAmount = null;
                        } else {
                            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                        }
                        // The constructor takes the thirteen non-key values in table order,
                        // starting with date_of_first_day_month. The id is assigned separately on
                        // the next line.
                        _tmp = new ClassroomWork(_tmpDateOfFirstDayMonth,_tmpOrganizationId,_tmpDate,_tmpGroups,_tmpPare,_tmpPlace,_tmpDiscipline,_tmpDisciplineCode,_tmpType,_tmpPlaceCode,_tmpPayRate,_tmpTimeOfWork,_tmpAmount);
                        _tmp.id = _cursor.getInt(_cursorIndexOfId);
                    } else {
                        _tmp = null;
                    }
                    // The groups value is read a second time here, independently of _tmpGroups
                    // above, because the related list is looked up even when the ClassroomWork
                    // itself is null.
                    final String _tmpKey_1;
                    if (_cursor.isNull(_cursorIndexOfGroups)) {
                        _tmpKey_1 = null;
                    } else {
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfGroups);
                    }
                    // For a non-null key this returns the very list fillGroups filled. Rows that
                    // share a groups value therefore share one ArrayList instance, so mutating one
                    // item's list changes the others. For example, both "G1" rows above get the
                    // same list.
                    ArrayList<GroupEntity> _tmpGroupsCollection = null;
                    if (_tmpKey_1 != null) {
                        _tmpGroupsCollection = _collectionGroups.get(_tmpKey_1);
                    } else {
                        // A null groups value gets a new empty list rather than null, so every
                        // result carries a non-null collection.
                        _tmpGroupsCollection = new ArrayList<GroupEntity>();
                    }
                    _item = new ClassroomWorkWithGroups(_tmp,_tmpGroupsCollection);
                    _result.add(_item);
                }
                // The transaction is marked successful only after both passes finish. An exception
                // in either leaves it unmarked, and endTransaction rolls it back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // The cursor is closed and the query returned to the pool before the transaction
                // ends, whether the method returns or throws.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Reads all academic arrears for one organization and month start in a single pass. There is
    // no transaction and no related rows, unlike getClassroomWork. A null argument binds NULL,
    // which matches no rows, so the result is empty.
    @Override
    public List<AcademicArrear> getAcademicArrears(final String organizationId, final String date) {
        final String _sql = "SELECT * FROM academic_arrear WHERE organization_id = ? AND date_of_first_day_month = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        _argIndex = 2;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        // A single forward pass, so the cursor is opened with copying disallowed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfDateOfFirstDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_first_day_month");
            final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfPlaceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "place_code");
            final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
            final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
            final int _cursorIndexOfStudentMail = CursorUtil.getColumnIndexOrThrow(_cursor, "student_mail");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDisciplineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline_code");
            final int _cursorIndexOfFormControl = CursorUtil.getColumnIndexOrThrow(_cursor, "form_control");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_rate");
            final int _cursorIndexOfTimeOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "time_of_work");
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // here rather than in the middle of the rows.
            final List<AcademicArrear> _result = new ArrayList<AcademicArrear>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                }
                final String _tmpDateOfFirstDayMonth;
                if (_cursor.isNull(_cursorIndexOfDateOfFirstDayMonth)) {
                    _tmpDateOfFirstDayMonth = null;
                } else {
                    _tmpDateOfFirstDayMonth = _cursor.getString(_cursorIndexOfDateOfFirstDayMonth);
                }
                final String _tmpDiscipline;
                if (_cursor.isNull(_cursorIndexOfDiscipline)) {
                    _tmpDiscipline = null;
                } else {
                    _tmpDiscipline = _cursor.getString(_cursorIndexOfDiscipline);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpPlace;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                    _tmpPlace = null;
                } else {
                    _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                }
                final String _tmpPlaceCode;
                if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
                    _tmpPlaceCode = null;
                } else {
                    _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
                }
                final String _tmpStudent;
                if (_cursor.isNull(_cursorIndexOfStudent)) {
                    _tmpStudent = null;
                } else {
                    _tmpStudent = _cursor.getString(_cursorIndexOfStudent);
                }
                final String _tmpStudentId;
                if (_cursor.isNull(_cursorIndexOfStudentId)) {
                    _tmpStudentId = null;
                } else {
                    _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
                }
                final String _tmpStudentMail;
                if (_cursor.isNull(_cursorIndexOfStudentMail)) {
                    _tmpStudentMail = null;
                } else {
                    _tmpStudentMail = _cursor.getString(_cursorIndexOfStudentMail);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                final String _tmpDisciplineCode;
                if (_cursor.isNull(_cursorIndexOfDisciplineCode)) {
                    _tmpDisciplineCode = null;
                } else {
                    _tmpDisciplineCode = _cursor.getString(_cursorIndexOfDisciplineCode);
                }
                final String _tmpFormControl;
                if (_cursor.isNull(_cursorIndexOfFormControl)) {
                    _tmpFormControl = null;
                } else {
                    _tmpFormControl = _cursor.getString(_cursorIndexOfFormControl);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpPayRate;
                if (_cursor.isNull(_cursorIndexOfPayRate)) {
                    _tmpPayRate = null;
                } else {
                    _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
                }
                final String _tmpTimeOfWork;
                if (_cursor.isNull(_cursorIndexOfTimeOfWork)) {
                    _tmpTimeOfWork = null;
                } else {
                    _tmpTimeOfWork = _cursor.getString(_cursorIndexOfTimeOfWork);
                }
                // The constructor argument order must match the AcademicArrear constructor:
                // organization first, month second. This is a different order from the SELECT
                // columns.
                final AcademicArrear _item = new AcademicArrear(_tmpOrganizationId,_tmpDateOfFirstDayMonth,_tmpDiscipline,_tmpDate,_tmpPlace,_tmpPlaceCode,_tmpStudent,_tmpStudentId,_tmpStudentMail,_tmpAmount,_tmpDisciplineCode,_tmpFormControl,_tmpType,_tmpPayRate,_tmpTimeOfWork);
                // The key is not a constructor argument, so it is copied onto the public id field
                // after construction.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Both the cursor and the pooled query are released on every exit, including when a
            // column lookup throws.
            _statement.release();
        }
    }

    // Same single-pass read as getAcademicArrears, applied to examination_period with the same
    // sixteen columns. It returns an empty list when no row matches.
    @Override
    public List<ExaminationPeriod> getExaminationPeriods(final String organizationId,
                                                         final String date) {
        final String _sql = "SELECT * FROM examination_period WHERE organization_id = ? AND date_of_first_day_month = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        _argIndex = 2;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        // Runs outside a transaction, so it sees whatever has been committed at the moment of the
        // query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfDateOfFirstDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_first_day_month");
            final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfPlaceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "place_code");
            final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
            final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
            final int _cursorIndexOfStudentMail = CursorUtil.getColumnIndexOrThrow(_cursor, "student_mail");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDisciplineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline_code");
            final int _cursorIndexOfFormControl = CursorUtil.getColumnIndexOrThrow(_cursor, "form_control");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_rate");
            final int _cursorIndexOfTimeOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "time_of_work");
            final List<ExaminationPeriod> _result = new ArrayList<ExaminationPeriod>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                }
                final String _tmpDateOfFirstDayMonth;
                if (_cursor.isNull(_cursorIndexOfDateOfFirstDayMonth)) {
                    _tmpDateOfFirstDayMonth = null;
                } else {
                    _tmpDateOfFirstDayMonth = _cursor.getString(_cursorIndexOfDateOfFirstDayMonth);
                }
                final String _tmpDiscipline;
                if (_cursor.isNull(_cursorIndexOfDiscipline)) {
                    _tmpDiscipline = null;
                } else {
                    _tmpDiscipline = _cursor.getString(_cursorIndexOfDiscipline);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpPlace;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                    _tmpPlace = null;
                } else {
                    _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                }
                final String _tmpPlaceCode;
                if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
                    _tmpPlaceCode = null;
                } else {
                    _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
                }
                final String _tmpStudent;
                if (_cursor.isNull(_cursorIndexOfStudent)) {
                    _tmpStudent = null;
                } else {
                    _tmpStudent = _cursor.getString(_cursorIndexOfStudent);
                }
                final String _tmpStudentId;
                if (_cursor.isNull(_cursorIndexOfStudentId)) {
                    _tmpStudentId = null;
                } else {
                    _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
                }
                final String _tmpStudentMail;
                if (_cursor.isNull(_cursorIndexOfStudentMail)) {
                    _tmpStudentMail = null;
                } else {
                    _tmpStudentMail = _cursor.getString(_cursorIndexOfStudentMail);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                final String _tmpDisciplineCode;
                if (_cursor.isNull(_cursorIndexOfDisciplineCode)) {
                    _tmpDisciplineCode = null;
                } else {
                    _tmpDisciplineCode = _cursor.getString(_cursorIndexOfDisciplineCode);
                }
                final String _tmpFormControl;
                if (_cursor.isNull(_cursorIndexOfFormControl)) {
                    _tmpFormControl = null;
                } else {
                    _tmpFormControl = _cursor.getString(_cursorIndexOfFormControl);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpPayRate;
                if (_cursor.isNull(_cursorIndexOfPayRate)) {
                    _tmpPayRate = null;
                } else {
                    _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
                }
                final String _tmpTimeOfWork;
                if (_cursor.isNull(_cursorIndexOfTimeOfWork)) {
                    _tmpTimeOfWork = null;
                } else {
                    _tmpTimeOfWork = _cursor.getString(_cursorIndexOfTimeOfWork);
                }
                // The fifteen constructor arguments follow the same order as in AcademicArrear,
                // and the id is set afterwards.
                final ExaminationPeriod _item = new ExaminationPeriod(_tmpOrganizationId,_tmpDateOfFirstDayMonth,_tmpDiscipline,_tmpDate,_tmpPlace,_tmpPlaceCode,_tmpStudent,_tmpStudentId,_tmpStudentMail,_tmpAmount,_tmpDisciplineCode,_tmpFormControl,_tmpType,_tmpPayRate,_tmpTimeOfWork);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same single-pass read, for course_work, filtered by organization_id then
    // date_of_first_day_month.
    @Override
    public List<CourseWork> getCourseWork(final String organizationId, final String date) {
        final String _sql = "SELECT * FROM course_work WHERE organization_id = ? AND date_of_first_day_month = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        _argIndex = 2;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        // Each call acquires a fresh pooled query with two bound strings, and the finally below
        // returns it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfDateOfFirstDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_first_day_month");
            final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfPlaceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "place_code");
            final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
            final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
            final int _cursorIndexOfStudentMail = CursorUtil.getColumnIndexOrThrow(_cursor, "student_mail");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDisciplineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline_code");
            final int _cursorIndexOfFormControl = CursorUtil.getColumnIndexOrThrow(_cursor, "form_control");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_rate");
            final int _cursorIndexOfTimeOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "time_of_work");
            final List<CourseWork> _result = new ArrayList<CourseWork>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                }
                final String _tmpDateOfFirstDayMonth;
                if (_cursor.isNull(_cursorIndexOfDateOfFirstDayMonth)) {
                    _tmpDateOfFirstDayMonth = null;
                } else {
                    _tmpDateOfFirstDayMonth = _cursor.getString(_cursorIndexOfDateOfFirstDayMonth);
                }
                final String _tmpDiscipline;
                if (_cursor.isNull(_cursorIndexOfDiscipline)) {
                    _tmpDiscipline = null;
                } else {
                    _tmpDiscipline = _cursor.getString(_cursorIndexOfDiscipline);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpPlace;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                    _tmpPlace = null;
                } else {
                    _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                }
                final String _tmpPlaceCode;
                if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
                    _tmpPlaceCode = null;
                } else {
                    _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
                }
                final String _tmpStudent;
                if (_cursor.isNull(_cursorIndexOfStudent)) {
                    _tmpStudent = null;
                } else {
                    _tmpStudent = _cursor.getString(_cursorIndexOfStudent);
                }
                final String _tmpStudentId;
                if (_cursor.isNull(_cursorIndexOfStudentId)) {
                    _tmpStudentId = null;
                } else {
                    _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
                }
                final String _tmpStudentMail;
                if (_cursor.isNull(_cursorIndexOfStudentMail)) {
                    _tmpStudentMail = null;
                } else {
                    _tmpStudentMail = _cursor.getString(_cursorIndexOfStudentMail);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                final String _tmpDisciplineCode;
                if (_cursor.isNull(_cursorIndexOfDisciplineCode)) {
                    _tmpDisciplineCode = null;
                } else {
                    _tmpDisciplineCode = _cursor.getString(_cursorIndexOfDisciplineCode);
                }
                final String _tmpFormControl;
                if (_cursor.isNull(_cursorIndexOfFormControl)) {
                    _tmpFormControl = null;
                } else {
                    _tmpFormControl = _cursor.getString(_cursorIndexOfFormControl);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpPayRate;
                if (_cursor.isNull(_cursorIndexOfPayRate)) {
                    _tmpPayRate = null;
                } else {
                    _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
                }
                final String _tmpTimeOfWork;
                if (_cursor.isNull(_cursorIndexOfTimeOfWork)) {
                    _tmpTimeOfWork = null;
                } else {
                    _tmpTimeOfWork = _cursor.getString(_cursorIndexOfTimeOfWork);
                }
                // The CourseWork constructor takes its values in the same order as the other two
                // sixteen-column entities.
                final CourseWork _item = new CourseWork(_tmpOrganizationId,_tmpDateOfFirstDayMonth,_tmpDiscipline,_tmpDate,_tmpPlace,_tmpPlaceCode,_tmpStudent,_tmpStudentId,_tmpStudentMail,_tmpAmount,_tmpDisciplineCode,_tmpFormControl,_tmpType,_tmpPayRate,_tmpTimeOfWork);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same single-pass read, for practice_entity. Two of its columns use camelCase names.
    @Override
    public List<PracticeEntity> getPracticeEntities(final String organizationId, final String date) {
        final String _sql = "SELECT * FROM practice_entity WHERE organization_id = ? AND date_of_first_day_month = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        _argIndex = 2;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfDateOfFirstDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_first_day_month");
            // These two lookups use studentMail and studentId, not the snake_case names the other
            // tables use. Renaming the columns would make getColumnIndexOrThrow throw.
            final int _cursorIndexOfStudentMail = CursorUtil.getColumnIndexOrThrow(_cursor, "studentMail");
            final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
            final int _cursorIndexOfDiscipline = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
            final int _cursorIndexOfPlaceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "place_code");
            final int _cursorIndexOfStudent = CursorUtil.getColumnIndexOrThrow(_cursor, "student");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDisciplineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline_code");
            final int _cursorIndexOfFormControl = CursorUtil.getColumnIndexOrThrow(_cursor, "form_control");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfPayRate = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_rate");
            final int _cursorIndexOfTimeOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "time_of_work");
            final List<PracticeEntity> _result = new ArrayList<PracticeEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                }
                final String _tmpDateOfFirstDayMonth;
                if (_cursor.isNull(_cursorIndexOfDateOfFirstDayMonth)) {
                    _tmpDateOfFirstDayMonth = null;
                } else {
                    _tmpDateOfFirstDayMonth = _cursor.getString(_cursorIndexOfDateOfFirstDayMonth);
                }
                final String _tmpStudentMail;
                if (_cursor.isNull(_cursorIndexOfStudentMail)) {
                    _tmpStudentMail = null;
                } else {
                    _tmpStudentMail = _cursor.getString(_cursorIndexOfStudentMail);
                }
                final String _tmpStudentId;
                if (_cursor.isNull(_cursorIndexOfStudentId)) {
                    _tmpStudentId = null;
                } else {
                    _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
                }
                final String _tmpDiscipline;
                if (_cursor.isNull(_cursorIndexOfDiscipline)) {
                    _tmpDiscipline = null;
                } else {
                    _tmpDiscipline = _cursor.getString(_cursorIndexOfDiscipline);
                }
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final String _tmpPlace;
                if (_cursor.isNull(_cursorIndexOfPlace)) {
                    _tmpPlace = null;
                } else {
                    _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                }
                final String _tmpPlaceCode;
                if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
                    _tmpPlaceCode = null;
                } else {
                    _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
                }
                final String _tmpStudent;
                if (_cursor.isNull(_cursorIndexOfStudent)) {
                    _tmpStudent = null;
                } else {
                    _tmpStudent = _cursor.getString(_cursorIndexOfStudent);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                final String _tmpDisciplineCode;
                if (_cursor.isNull(_cursorIndexOfDisciplineCode)) {
                    _tmpDisciplineCode = null;
                } else {
                    _tmpDisciplineCode = _cursor.getString(_cursorIndexOfDisciplineCode);
                }
                final String _tmpFormControl;
                if (_cursor.isNull(_cursorIndexOfFormControl)) {
                    _tmpFormControl = null;
                } else {
                    _tmpFormControl = _cursor.getString(_cursorIndexOfFormControl);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpPayRate;
                if (_cursor.isNull(_cursorIndexOfPayRate)) {
                    _tmpPayRate = null;
                } else {
                    _tmpPayRate = _cursor.getString(_cursorIndexOfPayRate);
                }
                final String _tmpTimeOfWork;
                if (_cursor.isNull(_cursorIndexOfTimeOfWork)) {
                    _tmpTimeOfWork = null;
                } else {
                    _tmpTimeOfWork = _cursor.getString(_cursorIndexOfTimeOfWork);
                }
                // The PracticeEntity constructor puts studentMail and studentId right after the
                // month, mirroring the table's column order rather than the order of the other
                // entities.
                final PracticeEntity _item = new PracticeEntity(_tmpOrganizationId,_tmpDateOfFirstDayMonth,_tmpStudentMail,_tmpStudentId,_tmpDiscipline,_tmpDate,_tmpPlace,_tmpPlaceCode,_tmpStudent,_tmpAmount,_tmpDisciplineCode,_tmpFormControl,_tmpType,_tmpPayRate,_tmpTimeOfWork);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reads the additional amounts for one organization and month start. Seven string fields plus
    // the id; a null argument matches no rows.
    @Override
    public List<AdditionalAmount> getAdditionalAmounts(final String organizationId,
                                                       final String date) {
        final String _sql = "SELECT * FROM additional_amount WHERE organization_id = ? AND date_of_first_day_month = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (organizationId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, organizationId);
        }
        _argIndex = 2;
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfDateOfFirstDayMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_first_day_month");
            final int _cursorIndexOfTypeWork = CursorUtil.getColumnIndexOrThrow(_cursor, "type_work");
            final int _cursorIndexOfTypePayment = CursorUtil.getColumnIndexOrThrow(_cursor, "type_payment");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfDocumentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "document_date");
            final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
            // With no matching rows the loop never runs and an empty list is returned.
            final List<AdditionalAmount> _result = new ArrayList<AdditionalAmount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                }
                final String _tmpDateOfFirstDayMonth;
                if (_cursor.isNull(_cursorIndexOfDateOfFirstDayMonth)) {
                    _tmpDateOfFirstDayMonth = null;
                } else {
                    _tmpDateOfFirstDayMonth = _cursor.getString(_cursorIndexOfDateOfFirstDayMonth);
                }
                final String _tmpTypeWork;
                if (_cursor.isNull(_cursorIndexOfTypeWork)) {
                    _tmpTypeWork = null;
                } else {
                    _tmpTypeWork = _cursor.getString(_cursorIndexOfTypeWork);
                }
                final String _tmpTypePayment;
                if (_cursor.isNull(_cursorIndexOfTypePayment)) {
                    _tmpTypePayment = null;
                } else {
                    _tmpTypePayment = _cursor.getString(_cursorIndexOfTypePayment);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                }
                final String _tmpDocumentDate;
                if (_cursor.isNull(_cursorIndexOfDocumentDate)) {
                    _tmpDocumentDate = null;
                } else {
                    _tmpDocumentDate = _cursor.getString(_cursorIndexOfDocumentDate);
                }
                final String _tmpDocumentNumber;
                if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
                    _tmpDocumentNumber = null;
                } else {
                    _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
                }
                // Constructor arguments follow the table order from organization_id through
                // document_number, and the id is assigned after.
                final AdditionalAmount _item = new AdditionalAmount(_tmpOrganizationId,_tmpDateOfFirstDayMonth,_tmpTypeWork,_tmpTypePayment,_tmpAmount,_tmpDocumentDate,_tmpDocumentNumber);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because every column here is bound and read as a plain string or
    // integer, so no type converters are required.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
