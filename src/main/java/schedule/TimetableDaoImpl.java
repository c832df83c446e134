/*
 * Implements TimetableDao on a RoomDatabase with one pooled INSERT and one DELETE statement per
 * table, built in the constructor and compiled when first acquired. Each replace method opens an
 * outer transaction, and the delete and insert it calls through the superclass each open a nested
 * one that joins it. Each observe method returns a Flowable whose Callable runs a parent query,
 * collects the distinct parent keys into an ArrayMap, fills those keys' lists with a second IN
 * query through a __fetchRelationship method, then walks the parent cursor again to build the
 * results. The CourseType column is converted to and from text by two private switch helpers.
 */
package schedule;

import app.schedule.model.Course;
import app.schedule.model.CourseDetails;
import app.schedule.model.CourseType;
import app.schedule.model.DateWithLessons;
import app.schedule.model.DayWithLessons;
import app.schedule.model.GroupRecord;
import app.schedule.model.GroupWithRecords;
import app.schedule.model.ScheduleLesson;
import app.schedule.model.TypeWithCourses;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room implementation of TimetableDao, written out by hand as Room would generate it. Each observe
 * query reads its parent rows and their related rows in one transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimetableDaoImpl extends TimetableDao {
  // Shared by every statement holder below and by all transactions and queries, so the nested
  // transactions opened by a replace and its steps join one another.
  private final RoomDatabase __db;

  // Holds the compiled INSERT for ScheduleLesson; insertLessons binds and executes it once per
  // list element.
  private final EntityInsertionAdapter<ScheduleLesson> __insertionAdapterOfScheduleLesson;

  // Same role as the lesson adapter, for the CourseDetails rows used by the exam methods.
  private final EntityInsertionAdapter<CourseDetails> __insertionAdapterOfCourseDetails;

  // Same role for Course rows, including the enum-to-text step for the type column.
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  // Same role for GroupRecord rows.
  private final EntityInsertionAdapter<GroupRecord> __insertionAdapterOfGroupRecord;

  // Pooled DELETE for deleteLessons; acquire hands it out and release must return it, which
  // deleteLessons does in an outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLessons;

  // Pooled DELETE for deleteExams, handled with the same acquire and release order.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExams;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCourses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecords;

  // Builds the holders only; each compiles its SQL the first time it is acquired, so an error in a
  // query string shows up on first use of that method rather than at construction.
  public TimetableDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Writes one ScheduleLesson per execution; the column list in createQuery and the bind indexes
    // 1 to 22 must stay in the same order, since a column added to one and not the other shifts
    // every later value.
    this.__insertionAdapterOfScheduleLesson = new EntityInsertionAdapter<ScheduleLesson>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns the id 0 of a new row into NULL, so SQLite picks the key.
        return "INSERT OR ABORT INTO `ScheduleLesson` (`id`,`lesson_date`,`lesson_timestamp`,`groupName`,`title`,`place_code`,`place_room_code`,`name`,`number_pair`,`subjectName`,`remark`,`teacherName`,`subgroup`,`discipline_code`,`lesson_type`,`time_start`,`time_end`,`teacher_code`,`department_code`,`teacher_mail`,`online_meeting_link`,`isShowReportButton`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ScheduleLesson value) {
        // A new object with id 0 becomes NULL in the SQL and gets a fresh key; any other id is
        // inserted as given, and a duplicate key aborts the statement with a constraint error.
        stmt.bindLong(1, value.id);
        // Every nullable field follows this pattern: a null is bound as SQL NULL, otherwise the
        // value is bound as text or integer; bindString rejects a null argument, hence the check.
        if (value.lessonDate == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.lessonDate);
        }
        if (value.lessonTimestamp == null) {
          stmt.bindNull(3);
        } else {
          // lessonTimestamp is a Long and is unboxed only after the null check.
          stmt.bindLong(3, value.lessonTimestamp);
        }
        if (value.groupName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.groupName);
        }
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.placeCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.placeCode);
        }
        if (value.placeRoomCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.placeRoomCode);
        }
        if (value.name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.name);
        }
        // numberPair is bound with no null check, so it always gets a numeric value.
        stmt.bindLong(9, value.numberPair);
        if (value.subjectName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.subjectName);
        }
        if (value.remark == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.remark);
        }
        if (value.teacherName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.teacherName);
        }
        if (value.subgroup == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.subgroup);
        }
        if (value.disciplineCode == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.disciplineCode);
        }
        if (value.lessonType == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.lessonType);
        }
        if (value.timeStart == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.timeStart);
        }
        if (value.timeEnd == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.timeEnd);
        }
        if (value.teacherCode == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.teacherCode);
        }
        if (value.departmentCode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.departmentCode);
        }
        if (value.teacherMail == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.teacherMail);
        }
        if (value.onlineMeetingLink == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.onlineMeetingLink);
        }
        // The boolean is stored as 1 or 0; reading it back treats any non-zero value as true.
        final int _tmpShowReportButton = value.showReportButton ? 1 : 0;
        stmt.bindLong(22, _tmpShowReportButton);
      }
    };
    // Writes one CourseDetails row per execution for the exam methods; bind indexes 1 to 14 follow
    // the column list in createQuery.
    this.__insertionAdapterOfCourseDetails = new EntityInsertionAdapter<CourseDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns the id 0 of a new row into NULL, so SQLite picks the key.
        return "INSERT OR ABORT INTO `CourseDetails` (`id`,`date`,`timestamp`,`groupName`,`room`,`startTime`,`subject`,`lessonType`,`building`,`teacher_code`,`endTime`,`comment`,`teacher_mail`,`online_meeting_link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final CourseDetails value) {
        stmt.bindLong(1, value.id);
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // timestamp is read from the field and unboxed only after the null check.
        if (value.timestamp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.timestamp);
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        if (value.getRoom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoom());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartTime());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubject());
        }
        if (value.getLessonType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLessonType());
        }
        if (value.getBuilding() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBuilding());
        }
        if (value.getTeacherCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTeacherCode());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEndTime());
        }
        if (value.getComment() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComment());
        }
        if (value.getTeacherMail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTeacherMail());
        }
        if (value.getOnlineMeetingLink() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOnlineMeetingLink());
        }
      }
    };
    // Writes one Course row per execution; indexes 1 to 8 follow the column list in createQuery,
    // with type last.
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns the id 0 of a new row into NULL, so SQLite picks the key.
        return "INSERT OR ABORT INTO `Course` (`id`,`title`,`description`,`date_start`,`date_end`,`course_name`,`course_url`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final Course value) {
        stmt.bindLong(1, value.id);
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getDateStart() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateStart());
        }
        if (value.getDateEnd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateEnd());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseName());
        }
        if (value.getCourseUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCourseUrl());
        }
        // A null type is stored as NULL; otherwise the constant's name is stored, so a Learning
        // course stores the text Learning, which observeCourses later groups and sorts by.
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, __CourseType_enumToString(value.getType()));
        }
      }
    };
    // Writes one GroupRecord row per execution; group_id at index 3 is the key observeRecords
    // groups by, and id order decides the group order there.
    this.__insertionAdapterOfGroupRecord = new EntityInsertionAdapter<GroupRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns the id 0 of a new row into NULL, so SQLite picks the key.
        return "INSERT OR ABORT INTO `GroupRecord` (`id`,`title`,`group_id`,`timestamp`,`teacher`,`location`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final GroupRecord value) {
        stmt.bindLong(1, value.id);
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupId());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimestamp());
        }
        if (value.getTeacher() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeacher());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
      }
    };
    // Each delete holder returns a fixed statement with no parameters, so the same compiled
    // statement can be reused on every call.
    this.__preparedStmtOfDeleteLessons = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ScheduleLesson";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExams = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM CourseDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCourses = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Course";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecords = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM GroupRecord";
        return _query;
      }
    };
  }

  // Runs the batch in its own transaction, so either every element is inserted or, if one insert
  // throws, none are; called from replaceLessons, this transaction nests in the outer one and
  // commits only with it.
  @Override
  void insertLessons(final List<ScheduleLesson> lessons) {
    // Fails fast when called from within a suspending Room transaction, which these blocking
    // transactions must not be mixed with.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert walks the list, binding and executing the shared statement once per element; an
      // empty list executes nothing.
      __insertionAdapterOfScheduleLesson.insert(lessons);
      // Reached only if every insert returned; without it, endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every ScheduleLesson row. The statement is acquired before the transaction and
  // released after it ends, so it goes back to its holder even when the delete throws.
  @Override
  void deleteLessons() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLessons.acquire();
    try {
      __db.beginTransaction();
      try {
        // The returned count of deleted rows is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLessons.release(_stmt);
    }
  }

  // The delete and the insert commit together, so an observer never sees the table half replaced.
  @Override
  public void replaceLessons(final List<ScheduleLesson> lessons) {
    // Opening the outer transaction first makes the nested ones in deleteLessons and insertLessons
    // join it instead of committing on their own.
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the delete too, so the previous lessons stay in place.
      super.replaceLessons(lessons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction rules as insertLessons, for CourseDetails rows.
  @Override
  void insertExams(final List<CourseDetails> exams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseDetails.insert(exams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same acquire and release order as deleteLessons, clearing CourseDetails.
  @Override
  void deleteExams() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExams.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteExams.release(_stmt);
    }
  }

  // The delete and the insert commit together, so an observer never sees the table half replaced.
  @Override
  public void replaceExams(final List<CourseDetails> exams) {
    // Same outer transaction as replaceLessons; a failed insert leaves the previous exams in
    // place.
    __db.beginTransaction();
    try {
      super.replaceExams(exams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction rules as insertLessons, for Course rows.
  @Override
  void insertCourses(final List<Course> courses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Course whose type has no case in __CourseType_enumToString makes this insert throw,
      // which rolls back the whole batch.
      __insertionAdapterOfCourse.insert(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same acquire and release order as deleteLessons, clearing Course.
  @Override
  void deleteCourses() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourses.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCourses.release(_stmt);
    }
  }

  // The delete and the insert commit together, so an observer never sees the table half replaced.
  @Override
  public void replaceCourses(final List<Course> courses) {
    // Same outer transaction as replaceLessons; a failed insert leaves the previous courses in
    // place.
    __db.beginTransaction();
    try {
      super.replaceCourses(courses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction rules as insertLessons, for GroupRecord rows; list order becomes id order,
  // which observeRecords uses to order the groups.
  @Override
  void insertRecords(final List<GroupRecord> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupRecord.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same acquire and release order as deleteLessons, clearing GroupRecord.
  @Override
  void deleteRecords() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecords.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecords.release(_stmt);
    }
  }

  // The delete and the insert commit together, so an observer never sees the table half replaced.
  @Override
  public void replaceRecords(final List<GroupRecord> records) {
    // Same outer transaction as replaceLessons; a failed insert leaves the previous records in
    // place.
    __db.beginTransaction();
    try {
      super.replaceRecords(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<DateWithLessons>> observeLessons() {
    // Rows with one lesson_date and different lesson_timestamp values stay separate parents;
    // SQLite sorts NULL timestamps first.
    final String _sql = "SELECT DISTINCT lesson_date, lesson_timestamp FROM ScheduleLesson ORDER BY lesson_timestamp";
    // Acquired once per observeLessons call, not once per emission, and bound to no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on subscribe and again after every change to ScheduleLesson; the parent rows and their
    // ScheduleLesson rows are read in one transaction.
    return RxRoom.createFlowable(__db, true, new String[] {"ScheduleLesson"}, new Callable<List<DateWithLessons>>() {
      // Each call builds a new result list, so no emission shares objects with an earlier one.
      @Override
      public List<DateWithLessons> call() throws Exception {
        // The Callable opens its own transaction so the parent query and the relation query see
        // the same table contents even if a replace commits between them.
        __db.beginTransaction();
        try {
          // true lets DBUtil copy a windowed cursor into memory when it does not fit in one cursor
          // window, so the second pass after moveToPosition(-1) reads the same rows.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // A parent query that stops returning this column fails with an exception instead of
            // reading the wrong column.
            final int _cursorIndexOfLessonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_date");
            final int _cursorIndexOfLessonTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_timestamp");
            // Maps each distinct non-null lesson_date to the list that will hold its lessons; the
            // same list object goes to every parent row with that date.
            final ArrayMap<String, ArrayList<ScheduleLesson>> _collection = new ArrayMap<String, ArrayList<ScheduleLesson>>();
            // The first pass only collects keys, so the relation query fetches all children at
            // once instead of once per parent row.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfLessonDate)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfLessonDate);
                if (!_collection.containsKey(_tmpKey)) {
                  _collection.put(_tmpKey, new ArrayList<ScheduleLesson>());
                }
              }
            }
            // Rewinds to before the first row so the second loop sees every parent again.
            _cursor.moveToPosition(-1);
            // Afterwards each list holds the ScheduleLesson rows for its date; a key with no
            // matching rows keeps its empty list.
            __fetchRelationshipScheduleLesson(_collection);
            // getCount gives the number of parent rows, so the list never grows while being
            // filled.
            final List<DateWithLessons> _result = new ArrayList<DateWithLessons>(_cursor.getCount());
            // Parents (Mon, 100) and (Mon, 200) both look up key Mon and get the same list holding
            // all Monday lessons, so a change to one parent's list shows in the other.
            while (_cursor.moveToNext()) {
              ArrayList<ScheduleLesson> _tmpRelation = null;
              if (!_cursor.isNull(_cursorIndexOfLessonDate)) {
                _tmpRelation = _collection.get(_cursor.getString(_cursorIndexOfLessonDate));
              }
              // A parent whose lesson_date is NULL was never put in the map, so it gets a new
              // empty list rather than null.
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<ScheduleLesson>();
              }
              final DateWithLessons _item = new DateWithLessons();
              if (_cursor.isNull(_cursorIndexOfLessonDate)) {
                _item.lessonDate = null;
              } else {
                _item.lessonDate = _cursor.getString(_cursorIndexOfLessonDate);
              }
              if (_cursor.isNull(_cursorIndexOfLessonTimestamp)) {
                _item.lessonTimestamp = null;
              } else {
                _item.lessonTimestamp = _cursor.getLong(_cursorIndexOfLessonTimestamp);
              }
              _item.lessons = _tmpRelation;
              _result.add(_item);
            }
            // The transaction only reads, but marking it successful lets it end by committing
            // rather than rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query once the Callable is garbage collected, since the Flowable may
      // rerun it on every table change until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<DayWithLessons>> observeExams() {
    // date is aliased to day, so the cursor is read by the name day below; the relation still
    // matches the date column of CourseDetails.
    final String _sql = "SELECT DISTINCT date AS day, timestamp FROM CourseDetails ORDER BY timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on subscribe and again after every change to CourseDetails; the parent rows and their
    // CourseDetails rows are read in one transaction.
    return RxRoom.createFlowable(__db, true, new String[] {"CourseDetails"}, new Callable<List<DayWithLessons>>() {
      @Override
      public List<DayWithLessons> call() throws Exception {
        // Same read transaction and two-pass cursor walk as observeLessons, keyed by the day text.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // Maps each distinct non-null day to one list; exam parents that share a day share
            // that list, as with lessons.
            final ArrayMap<String, ArrayList<CourseDetails>> _collection = new ArrayMap<String, ArrayList<CourseDetails>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfDay)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfDay);
                if (!_collection.containsKey(_tmpKey)) {
                  _collection.put(_tmpKey, new ArrayList<CourseDetails>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Fills each day's list with its CourseDetails rows; days with no rows keep an empty
            // list.
            __fetchRelationshipCourseDetails(_collection);
            final List<DayWithLessons> _result = new ArrayList<DayWithLessons>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              ArrayList<CourseDetails> _tmpRelation = null;
              if (!_cursor.isNull(_cursorIndexOfDay)) {
                _tmpRelation = _collection.get(_cursor.getString(_cursorIndexOfDay));
              }
              // A parent whose day is NULL gets a new empty list.
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<CourseDetails>();
              }
              final DayWithLessons _item = new DayWithLessons();
              final String _tmpDay;
              if (_cursor.isNull(_cursorIndexOfDay)) {
                _tmpDay = null;
              } else {
                _tmpDay = _cursor.getString(_cursorIndexOfDay);
              }
              // DayWithLessons is filled through setters, so day and timestamp stay null when
              // their columns are NULL.
              _item.setDay(_tmpDay);
              final Long _tmpTimestamp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmpTimestamp = null;
              } else {
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              _item.setTimestamp(_tmpTimestamp);
              _item.setLessons(_tmpRelation);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query to the pool when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TypeWithCourses>> observeCourses() {
    // ORDER BY type sorts the stored names as text, so Learning comes before Testing; a NULL type
    // sorts first.
    final String _sql = "SELECT DISTINCT type FROM Course ORDER BY type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on subscribe and again after every change to Course; the parent rows and their
    // Course rows are read in one transaction.
    return RxRoom.createFlowable(__db, true, new String[] {"Course"}, new Callable<List<TypeWithCourses>>() {
      @Override
      public List<TypeWithCourses> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Keys are the stored type names, not CourseType values; the enum is built only for
            // the returned object.
            final ArrayMap<String, ArrayList<Course>> _collection = new ArrayMap<String, ArrayList<Course>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfType)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfType);
                if (!_collection.containsKey(_tmpKey)) {
                  _collection.put(_tmpKey, new ArrayList<Course>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Fills each type's list with its Course rows, in the order SQLite returns them.
            __fetchRelationshipCourse(_collection);
            final List<TypeWithCourses> _result = new ArrayList<TypeWithCourses>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              ArrayList<Course> _tmpRelation = null;
              if (!_cursor.isNull(_cursorIndexOfType)) {
                _tmpRelation = _collection.get(_cursor.getString(_cursorIndexOfType));
              }
              // A parent with a NULL type gets an empty list, since NULL never matches the IN
              // list.
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<Course>();
              }
              final TypeWithCourses _item = new TypeWithCourses();
              final CourseType _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                // An unknown stored name makes __CourseType_stringToEnum throw; the exception
                // leaves call() and the Flowable emits an error instead of a list.
                _tmpType = __CourseType_stringToEnum(_cursor.getString(_cursorIndexOfType));
              }
              _item.setType(_tmpType);
              _item.setCourses(_tmpRelation);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query to the pool when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<GroupWithRecords>> observeRecords() {
    // One parent per group_id, ordered by the smallest id in the group: with ids 1 to 4 holding
    // group_ids B, A, B, C, the groups come out B, A, C. The name is taken from one row of its
    // group.
    final String _sql = "SELECT title AS name, group_id FROM GroupRecord GROUP BY group_id ORDER BY MIN(id)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on subscribe and again after every change to GroupRecord; the parent rows and their
    // GroupRecord rows are read in one transaction.
    return RxRoom.createFlowable(__db, true, new String[] {"GroupRecord"}, new Callable<List<GroupWithRecords>>() {
      @Override
      public List<GroupWithRecords> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // name is the alias for title in the parent query; the child GroupRecord rows keep
            // their own title.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            final ArrayMap<String, ArrayList<GroupRecord>> _collection = new ArrayMap<String, ArrayList<GroupRecord>>();
            // GROUP BY already makes group_id unique, so each key enters the map once; all rows
            // with a NULL group_id form one parent with no key.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
                if (!_collection.containsKey(_tmpKey)) {
                  _collection.put(_tmpKey, new ArrayList<GroupRecord>());
                }
              }
            }
            _cursor.moveToPosition(-1);
            // Fills each group's list with every GroupRecord row carrying that group_id.
            __fetchRelationshipGroupRecord(_collection);
            final List<GroupWithRecords> _result = new ArrayList<GroupWithRecords>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              ArrayList<GroupRecord> _tmpRelation = null;
              if (!_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpRelation = _collection.get(_cursor.getString(_cursorIndexOfGroupId));
              }
              // The parent for NULL group_id gets an empty list.
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<GroupRecord>();
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpGroupId;
              if (_cursor.isNull(_cursorIndexOfGroupId)) {
                _tmpGroupId = null;
              } else {
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
              }
              // GroupWithRecords is built through its constructor, taking name, group id and
              // records in that order.
              final GroupWithRecords _item = new GroupWithRecords(_tmpName,_tmpGroupId,_tmpRelation);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query to the pool when the Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills each list in the map with the ScheduleLesson rows whose lesson_date equals that list's key.
  private void __fetchRelationshipScheduleLesson(@NonNull final ArrayMap<String, ArrayList<ScheduleLesson>> _map) {
    // The binding loop below follows the iteration order of this key set, which does not matter
    // for an IN list.
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means the parent result was empty or all NULL; returning here avoids building an IN
    // list with no placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds SELECT * ... IN (?,?,?) with one placeholder per key: three distinct dates give three
    // placeholders, bound in the loop below.
    _stringBuilder.append("SELECT * FROM `ScheduleLesson` WHERE `lesson_date` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The query is acquired from the pool with exactly as many arguments as there are
    // placeholders.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false: the cursor is walked once forward, so no copy is needed; the query runs inside the
    // caller's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Plain getColumnIndex: if lesson_date is not in the result, the lists are left empty rather
      // than failing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "lesson_date");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The remaining lookups throw if a column is missing from the SELECT * result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLessonDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_date");
      final int _cursorIndexOfLessonTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_timestamp");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPlaceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "place_code");
      final int _cursorIndexOfPlaceRoomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "place_room_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNumberPair = CursorUtil.getColumnIndexOrThrow(_cursor, "number_pair");
      final int _cursorIndexOfSubjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectName");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "teacherName");
      final int _cursorIndexOfSubgroup = CursorUtil.getColumnIndexOrThrow(_cursor, "subgroup");
      final int _cursorIndexOfDisciplineCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discipline_code");
      final int _cursorIndexOfLessonType = CursorUtil.getColumnIndexOrThrow(_cursor, "lesson_type");
      final int _cursorIndexOfTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "time_start");
      final int _cursorIndexOfTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "time_end");
      final int _cursorIndexOfTeacherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_code");
      final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "department_code");
      final int _cursorIndexOfTeacherMail = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_mail");
      final int _cursorIndexOfOnlineMeetingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "online_meeting_link");
      final int _cursorIndexOfShowReportButton = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowReportButton");
      // Each child row is appended to the list for its date, in the order SQLite returns the rows,
      // since the query has no ORDER BY.
      while (_cursor.moveToNext()) {
        // Rows with a NULL lesson_date have no key to match and are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        // Looks up the list by the row's key text; every parent with this date holds the same
        // list.
        final ArrayList<ScheduleLesson> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpLessonDate;
          if (_cursor.isNull(_cursorIndexOfLessonDate)) {
            _tmpLessonDate = null;
          } else {
            _tmpLessonDate = _cursor.getString(_cursorIndexOfLessonDate);
          }
          final Long _tmpLessonTimestamp;
          if (_cursor.isNull(_cursorIndexOfLessonTimestamp)) {
            _tmpLessonTimestamp = null;
          } else {
            _tmpLessonTimestamp = _cursor.getLong(_cursorIndexOfLessonTimestamp);
          }
          final String _tmpGroupName;
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpPlaceCode;
          if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
            _tmpPlaceCode = null;
          } else {
            _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
          }
          final String _tmpPlaceRoomCode;
          if (_cursor.isNull(_cursorIndexOfPlaceRoomCode)) {
            _tmpPlaceRoomCode = null;
          } else {
            _tmpPlaceRoomCode = _cursor.getString(_cursorIndexOfPlaceRoomCode);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpNumberPair;
          // A NULL number_pair reads as 0 from getInt.
          _tmpNumberPair = _cursor.getInt(_cursorIndexOfNumberPair);
          final String _tmpSubjectName;
          if (_cursor.isNull(_cursorIndexOfSubjectName)) {
            _tmpSubjectName = null;
          } else {
            _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
          }
          final String _tmpRemark;
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpRemark = null;
          } else {
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
          }
          final String _tmpTeacherName;
          if (_cursor.isNull(_cursorIndexOfTeacherName)) {
            _tmpTeacherName = null;
          } else {
            _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
          }
          final String _tmpSubgroup;
          if (_cursor.isNull(_cursorIndexOfSubgroup)) {
            _tmpSubgroup = null;
          } else {
            _tmpSubgroup = _cursor.getString(_cursorIndexOfSubgroup);
          }
          final String _tmpDisciplineCode;
          if (_cursor.isNull(_cursorIndexOfDisciplineCode)) {
            _tmpDisciplineCode = null;
          } else {
            _tmpDisciplineCode = _cursor.getString(_cursorIndexOfDisciplineCode);
          }
          final String _tmpLessonType;
          if (_cursor.isNull(_cursorIndexOfLessonType)) {
            _tmpLessonType = null;
          } else {
            _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
          }
          final String _tmpTimeStart;
          if (_cursor.isNull(_cursorIndexOfTimeStart)) {
            _tmpTimeStart = null;
          } else {
            _tmpTimeStart = _cursor.getString(_cursorIndexOfTimeStart);
          }
          final String _tmpTimeEnd;
          if (_cursor.isNull(_cursorIndexOfTimeEnd)) {
            _tmpTimeEnd = null;
          } else {
            _tmpTimeEnd = _cursor.getString(_cursorIndexOfTimeEnd);
          }
          final String _tmpTeacherCode;
          if (_cursor.isNull(_cursorIndexOfTeacherCode)) {
            _tmpTeacherCode = null;
          } else {
            _tmpTeacherCode = _cursor.getString(_cursorIndexOfTeacherCode);
          }
          final String _tmpDepartmentCode;
          if (_cursor.isNull(_cursorIndexOfDepartmentCode)) {
            _tmpDepartmentCode = null;
          } else {
            _tmpDepartmentCode = _cursor.getString(_cursorIndexOfDepartmentCode);
          }
          final String _tmpTeacherMail;
          if (_cursor.isNull(_cursorIndexOfTeacherMail)) {
            _tmpTeacherMail = null;
          } else {
            _tmpTeacherMail = _cursor.getString(_cursorIndexOfTeacherMail);
          }
          final String _tmpOnlineMeetingLink;
          if (_cursor.isNull(_cursorIndexOfOnlineMeetingLink)) {
            _tmpOnlineMeetingLink = null;
          } else {
            _tmpOnlineMeetingLink = _cursor.getString(_cursorIndexOfOnlineMeetingLink);
          }
          final boolean _tmpShowReportButton;
          final int _tmp_ShowReportButton;
          _tmp_ShowReportButton = _cursor.getInt(_cursorIndexOfShowReportButton);
          // Any non-zero stored value becomes true.
          _tmpShowReportButton = _tmp_ShowReportButton != 0;
          // The constructor takes the fields in its own order, which differs from the column
          // order; adding a field means matching the constructor's parameter order here.
          final ScheduleLesson _item = new ScheduleLesson(_tmpLessonTimestamp,_tmpTitle,_tmpName,_tmpLessonDate,_tmpPlaceCode,_tmpGroupName,_tmpNumberPair,_tmpSubjectName,_tmpPlaceRoomCode,_tmpDepartmentCode,_tmpTeacherName,_tmpDisciplineCode,_tmpLessonType,_tmpRemark,_tmpTeacherCode,_tmpOnlineMeetingLink,_tmpTeacherMail,_tmpTimeStart,_tmpTimeEnd,_tmpShowReportButton,_tmpSubgroup);
          // id is not a constructor parameter and is set afterwards from the id column.
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // Closing in finally frees the cursor even if a column lookup or a constructor throws.
      _cursor.close();
    }
  }

  // Fills each list in the map with the CourseDetails rows whose date equals that list's key.
  private void __fetchRelationshipCourseDetails(@NonNull final ArrayMap<String, ArrayList<CourseDetails>> _map) {
    // Same steps as __fetchRelationshipScheduleLesson, matching CourseDetails rows by their date
    // column against the day keys.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per distinct day key, bound in the loop below.
    _stringBuilder.append("SELECT * FROM `CourseDetails` WHERE `date` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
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
      // If date is missing from the result, the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "date");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfRoom = CursorUtil.getColumnIndexOrThrow(_cursor, "room");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfLessonType = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonType");
      final int _cursorIndexOfBuilding = CursorUtil.getColumnIndexOrThrow(_cursor, "building");
      final int _cursorIndexOfTeacherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_code");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfTeacherMail = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_mail");
      final int _cursorIndexOfOnlineMeetingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "online_meeting_link");
      while (_cursor.moveToNext()) {
        // Rows with a NULL date are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final ArrayList<CourseDetails> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpDate;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
          }
          final Long _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          }
          final String _tmpGroupName;
          if (_cursor.isNull(_cursorIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
          }
          final String _tmpRoom;
          if (_cursor.isNull(_cursorIndexOfRoom)) {
            _tmpRoom = null;
          } else {
            _tmpRoom = _cursor.getString(_cursorIndexOfRoom);
          }
          final String _tmpStartTime;
          if (_cursor.isNull(_cursorIndexOfStartTime)) {
            _tmpStartTime = null;
          } else {
            _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
          }
          final String _tmpSubject;
          if (_cursor.isNull(_cursorIndexOfSubject)) {
            _tmpSubject = null;
          } else {
            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
          }
          final String _tmpLessonType;
          if (_cursor.isNull(_cursorIndexOfLessonType)) {
            _tmpLessonType = null;
          } else {
            _tmpLessonType = _cursor.getString(_cursorIndexOfLessonType);
          }
          final String _tmpBuilding;
          if (_cursor.isNull(_cursorIndexOfBuilding)) {
            _tmpBuilding = null;
          } else {
            _tmpBuilding = _cursor.getString(_cursorIndexOfBuilding);
          }
          final String _tmpTeacherCode;
          if (_cursor.isNull(_cursorIndexOfTeacherCode)) {
            _tmpTeacherCode = null;
          } else {
            _tmpTeacherCode = _cursor.getString(_cursorIndexOfTeacherCode);
          }
          final String _tmpEndTime;
          if (_cursor.isNull(_cursorIndexOfEndTime)) {
            _tmpEndTime = null;
          } else {
            _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
          }
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final String _tmpTeacherMail;
          if (_cursor.isNull(_cursorIndexOfTeacherMail)) {
            _tmpTeacherMail = null;
          } else {
            _tmpTeacherMail = _cursor.getString(_cursorIndexOfTeacherMail);
          }
          final String _tmpOnlineMeetingLink;
          if (_cursor.isNull(_cursorIndexOfOnlineMeetingLink)) {
            _tmpOnlineMeetingLink = null;
          } else {
            _tmpOnlineMeetingLink = _cursor.getString(_cursorIndexOfOnlineMeetingLink);
          }
          // The constructor order differs from the column order again, with room and subject
          // first.
          final CourseDetails _item = new CourseDetails(_tmpRoom,_tmpSubject,_tmpDate,_tmpTimestamp,_tmpGroupName,_tmpStartTime,_tmpEndTime,_tmpLessonType,_tmpBuilding,_tmpTeacherCode,_tmpOnlineMeetingLink,_tmpTeacherMail,_tmpComment);
          // id is set after construction, as for lessons.
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // Closed in finally so a failed lookup cannot leave the cursor open.
      _cursor.close();
    }
  }

  // Fills each list in the map with the Course rows whose type equals that list's key.
  private void __fetchRelationshipCourse(@NonNull final ArrayMap<String, ArrayList<Course>> _map) {
    // Same steps, matching Course rows on the stored type text.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per distinct stored type name.
    _stringBuilder.append("SELECT * FROM `Course` WHERE `type` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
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
      // If type is missing from the result, the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "type");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDateStart = CursorUtil.getColumnIndexOrThrow(_cursor, "date_start");
      final int _cursorIndexOfDateEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "date_end");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "course_name");
      final int _cursorIndexOfCourseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "course_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      while (_cursor.moveToNext()) {
        // Rows with a NULL type are skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final ArrayList<Course> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpDateStart;
          if (_cursor.isNull(_cursorIndexOfDateStart)) {
            _tmpDateStart = null;
          } else {
            _tmpDateStart = _cursor.getString(_cursorIndexOfDateStart);
          }
          final String _tmpDateEnd;
          if (_cursor.isNull(_cursorIndexOfDateEnd)) {
            _tmpDateEnd = null;
          } else {
            _tmpDateEnd = _cursor.getString(_cursorIndexOfDateEnd);
          }
          final String _tmpCourseName;
          if (_cursor.isNull(_cursorIndexOfCourseName)) {
            _tmpCourseName = null;
          } else {
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
          }
          final String _tmpCourseUrl;
          if (_cursor.isNull(_cursorIndexOfCourseUrl)) {
            _tmpCourseUrl = null;
          } else {
            _tmpCourseUrl = _cursor.getString(_cursorIndexOfCourseUrl);
          }
          final CourseType _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            // Each child's type is converted back to CourseType, so an unknown stored name throws
            // here as well.
            _tmpType = __CourseType_stringToEnum(_cursor.getString(_cursorIndexOfType));
          }
          // The constructor takes title, dates, description, url, name and type, in an order
          // unlike the column order.
          final Course _item = new Course(_tmpTitle,_tmpDateStart,_tmpDateEnd,_tmpDescription,_tmpCourseUrl,_tmpCourseName,_tmpType);
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // Closed in finally so an enum conversion error cannot leave the cursor open.
      _cursor.close();
    }
  }

  // Fills each list in the map with the GroupRecord rows whose group_id equals that list's key.
  private void __fetchRelationshipGroupRecord(@NonNull final ArrayMap<String, ArrayList<GroupRecord>> _map) {
    // Same steps, matching GroupRecord rows on group_id.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per distinct group_id.
    _stringBuilder.append("SELECT * FROM `GroupRecord` WHERE `group_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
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
      // If group_id is missing from the result, the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "group_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTeacher = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      while (_cursor.moveToNext()) {
        // Rows with a NULL group_id are skipped, so the NULL-group parent keeps its empty list.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final ArrayList<GroupRecord> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpGroupId;
          if (_cursor.isNull(_cursorIndexOfGroupId)) {
            _tmpGroupId = null;
          } else {
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
          }
          final Long _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
          }
          final String _tmpTeacher;
          if (_cursor.isNull(_cursorIndexOfTeacher)) {
            _tmpTeacher = null;
          } else {
            _tmpTeacher = _cursor.getString(_cursorIndexOfTeacher);
          }
          final String _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          // GroupRecord takes timestamp last, after status, unlike its column order.
          final GroupRecord _item = new GroupRecord(_tmpTitle,_tmpGroupId,_tmpTeacher,_tmpLocation,_tmpStatus,_tmpTimestamp);
          // id is set after construction from the id column.
          _item.id = _cursor.getInt(_cursorIndexOfId);
          _tmpRelation.add(_item);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: no type converter class is needed, since CourseType is converted by the
  // private helpers below.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Room 2.3 and later store an enum column as the constant's name.
  private String __CourseType_enumToString(@NonNull final CourseType _value) {
    // Maps each CourseType constant to the text stored in the type column; the parent query, the
    // relation query and the sort order all rely on these exact names.
    switch (_value) {
      case Testing: return "Testing";
      case Learning: return "Learning";
      // Reached only by a constant with no case above; adding a constant to CourseType without a
      // case here makes every insert of such a Course throw.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __CourseType_enumToString, used for both parent and child rows in observeCourses.
  private CourseType __CourseType_stringToEnum(@NonNull final String _value) {
    // Matching is exact and case-sensitive: testing in lower case does not match Testing.
    switch (_value) {
      case "Testing": return CourseType.Testing;
      case "Learning": return CourseType.Learning;
      // Any other stored text throws, which fails the current observeCourses emission.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
