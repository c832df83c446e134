/*
 * Backs TimetableDatabase with the concrete schema and lifecycle hooks Room uses at runtime.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates the four
 * tables, and passes creation, opening and destructive migration on to any registered callbacks.
 * The open helper factory from the configuration wraps that delegate. The same four table names
 * recur in clearAllTables, createInvalidationTracker, both DDL methods and schema validation, so
 * adding or renaming a table means changing all of them. timetableDao lazily builds one shared
 * DAO, and getRequiredTypeConverters tells Room which converters that DAO expects.
 */
package schedule;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of TimetableDatabase, written out by hand as Room would generate it. The four
 * tables follow the entities in app.schedule.model.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimetableDatabase_Impl extends TimetableDatabase {
  // Holds the one DAO instance for this database. It is volatile so that a thread taking the
  // unsynchronized fast path in timetableDao sees a fully built object, not a half-published
  // reference.
  private volatile TimetableDao _timetableDao;

  // Uses double-checked locking. The first null check skips the lock once the DAO exists. The
  // second check, inside the lock, stops two threads that both saw null from each building their
  // own TimetableDaoImpl. Every caller therefore gets the same instance for the life of this
  // database object.
  @Override
  public TimetableDao timetableDao() {
    if (_timetableDao != null) {
      return _timetableDao;
    } else {
      synchronized(this) {
        if(_timetableDao == null) {
          _timetableDao = new TimetableDaoImpl(this);
        }
        return _timetableDao;
      }
    }
  }

  // Empties all four tables but keeps their structure and the schema metadata. It must run off the
  // main thread; Room's assertion throws otherwise.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction, so a failure partway leaves every table as it was
      // instead of some emptied and some not.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ScheduleLesson`");
      _db.execSQL("DELETE FROM `CourseDetails`");
      _db.execSQL("DELETE FROM `Course`");
      _db.execSQL("DELETE FROM `GroupRecord`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, even when a delete throws; without
      // setTransactionSuccessful that end rolls the deletes back.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so that the deleted pages are written back to the
      // main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the compaction is skipped when a caller's
      // outer transaction is still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist in this schema, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these four tables for change notifications. A table missing from
    // this list would never notify observers of its writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ScheduleLesson","CourseDetails","Course","GroupRecord");
  }

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate version must match the @Database version on TimetableDatabase.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every table uses an autoincrementing integer id. In ScheduleLesson only id, number_pair
        // and isShowReportButton are NOT NULL, and onValidateSchema must mirror that with notNull
        // true for those three columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleLesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lesson_date` TEXT, `lesson_timestamp` INTEGER, `groupName` TEXT, `title` TEXT, `place_code` TEXT, `place_room_code` TEXT, `name` TEXT, `number_pair` INTEGER NOT NULL, `subjectName` TEXT, `remark` TEXT, `teacherName` TEXT, `subgroup` TEXT, `discipline_code` TEXT, `lesson_type` TEXT, `time_start` TEXT, `time_end` TEXT, `teacher_code` TEXT, `department_code` TEXT, `teacher_mail` TEXT, `online_meeting_link` TEXT, `isShowReportButton` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CourseDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `timestamp` INTEGER, `groupName` TEXT, `room` TEXT, `startTime` TEXT, `subject` TEXT, `lessonType` TEXT, `building` TEXT, `teacher_code` TEXT, `endTime` TEXT, `comment` TEXT, `teacher_mail` TEXT, `online_meeting_link` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `date_start` TEXT, `date_end` TEXT, `course_name` TEXT, `course_url` TEXT, `type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `group_id` TEXT, `timestamp` INTEGER, `teacher` TEXT, `location` TEXT, `status` TEXT)");
        // Room compares the hash stored here with the identity hash passed to RoomOpenHelper, and
        // both use the same string literal. If the column definitions change without both copies
        // changing, the stored and expected hashes disagree on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, so re-running creation updates
        // that row instead of failing on a duplicate key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf1226e3faec33d5de44b223c5c09b33')");
      }

      // Runs on destructive migration. The tables are dropped first, then every callback is told,
      // so callbacks see the database without the old tables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ScheduleLesson`");
        db.execSQL("DROP TABLE IF EXISTS `CourseDetails`");
        db.execSQL("DROP TABLE IF EXISTS `Course`");
        db.execSQL("DROP TABLE IF EXISTS `GroupRecord`");
        // mCallbacks is null when no callbacks were registered, hence the guard before the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // mDatabase is set before the invalidation tracker is initialized, because the tracker works
      // against the open database. Callbacks run last, so they see a fully ready database.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. The check stops at the first table that differs, in the order ScheduleLesson,
      // CourseDetails, Course, GroupRecord. It returns an invalid result whose message prints both
      // shapes, so a ScheduleLesson mismatch hides any later ones. The open fails on an invalid
      // result.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map's capacity matches the 22 columns in the CREATE statement. Each Column gives
        // name, SQL type, notNull, primary-key position (1 for id, 0 elsewhere), default (none)
        // and origin. A column added to the CREATE statement but not here makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsScheduleLesson = new HashMap<String, TableInfo.Column>(22);
        _columnsScheduleLesson.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("lesson_date", new TableInfo.Column("lesson_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("lesson_timestamp", new TableInfo.Column("lesson_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("place_code", new TableInfo.Column("place_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("place_room_code", new TableInfo.Column("place_room_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("number_pair", new TableInfo.Column("number_pair", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("subjectName", new TableInfo.Column("subjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("teacherName", new TableInfo.Column("teacherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("subgroup", new TableInfo.Column("subgroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("discipline_code", new TableInfo.Column("discipline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("lesson_type", new TableInfo.Column("lesson_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("time_start", new TableInfo.Column("time_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("time_end", new TableInfo.Column("time_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("teacher_code", new TableInfo.Column("teacher_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("department_code", new TableInfo.Column("department_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("teacher_mail", new TableInfo.Column("teacher_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("online_meeting_link", new TableInfo.Column("online_meeting_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduleLesson.put("isShowReportButton", new TableInfo.Column("isShowReportButton", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These tables have no foreign keys or indices, so the expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleLesson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduleLesson = new TableInfo("ScheduleLesson", _columnsScheduleLesson, _foreignKeysScheduleLesson, _indicesScheduleLesson);
        final TableInfo _existingScheduleLesson = TableInfo.read(db, "ScheduleLesson");
        if (!_infoScheduleLesson.equals(_existingScheduleLesson)) {
          return new RoomOpenHelper.ValidationResult(false, "ScheduleLesson(app.schedule.model.ScheduleLesson).\n"
                  + " Expected:\n" + _infoScheduleLesson + "\n"
                  + " Found:\n" + _existingScheduleLesson);
        }
        // The capacity of 14 matches the CourseDetails columns; only id is NOT NULL and part of
        // the primary key.
        final HashMap<String, TableInfo.Column> _columnsCourseDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsCourseDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("room", new TableInfo.Column("room", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("lessonType", new TableInfo.Column("lessonType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("building", new TableInfo.Column("building", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("teacher_code", new TableInfo.Column("teacher_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("teacher_mail", new TableInfo.Column("teacher_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseDetails.put("online_meeting_link", new TableInfo.Column("online_meeting_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseDetails = new TableInfo("CourseDetails", _columnsCourseDetails, _foreignKeysCourseDetails, _indicesCourseDetails);
        final TableInfo _existingCourseDetails = TableInfo.read(db, "CourseDetails");
        if (!_infoCourseDetails.equals(_existingCourseDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "CourseDetails(app.schedule.model.CourseDetails).\n"
                  + " Expected:\n" + _infoCourseDetails + "\n"
                  + " Found:\n" + _existingCourseDetails);
        }
        // The capacity of 8 matches the Course columns; every column except id may be null.
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(8);
        _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("date_start", new TableInfo.Column("date_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("date_end", new TableInfo.Column("date_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("course_url", new TableInfo.Column("course_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourse.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(db, "Course");
        if (!_infoCourse.equals(_existingCourse)) {
          return new RoomOpenHelper.ValidationResult(false, "Course(app.schedule.model.Course).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
        // The capacity of 7 matches the GroupRecord columns, including the nullable timestamp
        // integer.
        final HashMap<String, TableInfo.Column> _columnsGroupRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsGroupRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupRecord.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupRecord.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupRecord.put("teacher", new TableInfo.Column("teacher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupRecord.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupRecord.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupRecord = new TableInfo("GroupRecord", _columnsGroupRecord, _foreignKeysGroupRecord, _indicesGroupRecord);
        final TableInfo _existingGroupRecord = TableInfo.read(db, "GroupRecord");
        if (!_infoGroupRecord.equals(_existingGroupRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupRecord(app.schedule.model.GroupRecord).\n"
                  + " Expected:\n" + _infoGroupRecord + "\n"
                  + " Found:\n" + _existingGroupRecord);
        }
        // Reached only when all four tables matched exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cf1226e3faec33d5de44b223c5c09b33", "a4df92986bbac0dd6c4426af90e1d227");
    // The RoomOpenHelper is installed as the SQLite callback, so creating, upgrading and opening
    // the file are all routed into the delegate above. The configured name selects the database
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory from the configuration picks the underlying SQLite implementation. The helper
    // returned here is what getOpenHelper later provides, for example to clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No auto-migrations are declared, so an empty list is returned and any version change must come
  // from manually supplied migrations.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // With no auto-migrations, no specs need to be provided to the builder.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps the DAO interface to the converter classes its implementation reports. Room uses this to
  // check that every converter the DAO needs was registered when the database was built.
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TimetableDao.class, TimetableDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
