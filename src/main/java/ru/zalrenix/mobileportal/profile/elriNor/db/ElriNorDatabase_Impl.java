/*
 * Defines the on-disk schema of a Room database with eight tables and hands out its single DAO.
 * When the file is opened, the delegate inside createOpenHelper does three jobs: it creates the
 * tables and the identity row on a new file, checks each table's shape against the expected
 * columns after creation or migration, and on open attaches the file and starts change tracking.
 * createInvalidationTracker names the same eight tables so that observers hear about their
 * changes, and clearAllTables empties them in one transaction. The table list is repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table change must be made in every one of them.
 */
package ru.zalrenix.mobileportal.profile.elriNor.db;

import app.elrinor.data.ActsDao;
import app.elrinor.data.ScheduleDaoImpl;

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
 * Concrete database class that Room instantiates for ElriNorDatabase. It keeps one lazily built
 * DAO, and it supplies the open helper, the invalidation tracker and the converter and migration
 * metadata that RoomDatabase asks for during init.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ElriNorDatabase_Impl extends ElriNorDatabase {
  // Holds the DAO once actDao has built it. The field is volatile so that a thread reading it
  // outside the lock sees a fully constructed ScheduleDaoImpl and never a partly built one.
  private volatile ActsDao dao;

  // Builds the SQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper callback
  // passed in decides whether to create, migrate or validate the file when it is first opened; the
  // rest of the method only wraps that callback in the platform configuration.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // 19 is the schema version. Changing any table below without raising it and providing a
    // migration makes onValidateSchema fail on devices that already have the old file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      // Runs only when the file has no schema yet, or when Room recreates the tables after a
      // destructive fallback. Each statement uses IF NOT EXISTS, so a table that is already there
      // is left as it is and is not altered to match.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Fourteen columns: id is the only NOT NULL column, and every other value, amounts and
        // rates included, is stored as nullable TEXT. With AUTOINCREMENT, SQLite never hands out
        // an id again after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classroom_work` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date_of_first_day_month` TEXT, `organization_id` TEXT, `date` TEXT, `groups` TEXT, `pare` TEXT, `place` TEXT, `discipline` TEXT, `discipline_code` TEXT, `type` TEXT, `place_code` TEXT, `pay_rate` TEXT, `time_of_work` TEXT, `amount` TEXT)");
        // academic_arrear, examination_period and course_work share the same sixteen-column
        // layout, but they are separate tables. A column added to one of them does not appear in
        // the others.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `academic_arrear` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `date_of_first_day_month` TEXT, `discipline` TEXT, `date` TEXT, `place` TEXT, `place_code` TEXT, `student` TEXT, `student_id` TEXT, `student_mail` TEXT, `amount` TEXT, `discipline_code` TEXT, `form_control` TEXT, `type` TEXT, `pay_rate` TEXT, `time_of_work` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `examination_period` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `date_of_first_day_month` TEXT, `discipline` TEXT, `date` TEXT, `place` TEXT, `place_code` TEXT, `student` TEXT, `student_id` TEXT, `student_mail` TEXT, `amount` TEXT, `discipline_code` TEXT, `form_control` TEXT, `type` TEXT, `pay_rate` TEXT, `time_of_work` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_work` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `date_of_first_day_month` TEXT, `discipline` TEXT, `date` TEXT, `place` TEXT, `place_code` TEXT, `student` TEXT, `student_id` TEXT, `student_mail` TEXT, `amount` TEXT, `discipline_code` TEXT, `form_control` TEXT, `type` TEXT, `pay_rate` TEXT, `time_of_work` TEXT)");
        // group_id holds the group's hours, so the key is the group and the classroom work's groups
        // text: a second row for the same group and groups replaces the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupEntity` (`group_id` INTEGER NOT NULL, `group_name` TEXT, `groups` TEXT, PRIMARY KEY(`group_name`, `groups`))");
        // Four columns per row: an organization name, its id and a date, plus the autoincrement
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `acts_dates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_name` TEXT, `organization_id` TEXT, `date` TEXT)");
        // Unlike the three tables above it, this table names the student columns studentMail and
        // studentId in camel case, so queries against it must use those names rather than
        // student_mail and student_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `practice_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `date_of_first_day_month` TEXT, `studentMail` TEXT, `studentId` TEXT, `discipline` TEXT, `date` TEXT, `place` TEXT, `place_code` TEXT, `student` TEXT, `amount` TEXT, `discipline_code` TEXT, `form_control` TEXT, `type` TEXT, `pay_rate` TEXT, `time_of_work` TEXT)");
        // Eight columns; it holds document_date and document_number and has none of the discipline
        // or student columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `additional_amount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `date_of_first_day_month` TEXT, `type_work` TEXT, `type_payment` TEXT, `amount` TEXT, `document_date` TEXT, `document_number` TEXT)");
        // Room's bookkeeping table. It is created here together with the entity tables but is left
        // out of dropAllTables, the tracker and clearAllTables, so it survives a destructive reset
        // and a clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity into the fixed row 42. The string must equal the first hash
        // passed to RoomOpenHelper below; if the two differ, Room refuses to open the file because
        // it cannot verify the schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0ad010bd01edc72a78caf71edb097b6f')");
      }

      // Room calls this on a destructive fallback, when no migration path exists and the builder
      // allows it, and then rebuilds the tables with createAllTables. All stored rows are lost in
      // this step.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `classroom_work`");
        _db.execSQL("DROP TABLE IF EXISTS `academic_arrear`");
        _db.execSQL("DROP TABLE IF EXISTS `examination_period`");
        _db.execSQL("DROP TABLE IF EXISTS `course_work`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `acts_dates`");
        _db.execSQL("DROP TABLE IF EXISTS `practice_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `additional_amount`");
        // The list holds the callbacks added on the database builder; when no list is set, the
        // loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback is told after the drops, so it sees empty or missing tables rather
            // than the old data.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once on a brand-new file after createAllTables, so a builder callback can seed rows
      // into tables that already exist.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The database reference is stored before tracker setup because the tracker works through
        // this same connection. Builder callbacks run last, so they see a database whose change
        // tracking is already active.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS content-sync triggers before migrations run, so that a migration's
      // table changes do not trip over them.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because this schema has no FTS tables or views whose triggers would need to be
      // rebuilt after a migration.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // Compares each table in the file with the expected shape, one table at a time, and stops at
      // the first mismatch. For example, a file whose classroom_work table lacks the amount column
      // fails at the first table, and the other seven are not checked. Room uses a false result to
      // make the open fail, with the message naming the table and its entity class.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // The capacity 14 equals this table's column count; it only sizes the map and does not
        // limit it.
        final HashMap<String, TableInfo.Column> _columnsClassroomWork = new HashMap<String, TableInfo.Column>(14);
        // Arguments are the name, the declared type, the NOT NULL flag, the position in the
        // primary key (0 means not part of it), the default value and the origin. Only id is NOT
        // NULL and has key position 1, which matches the CREATE statement.
        _columnsClassroomWork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("date_of_first_day_month", new TableInfo.Column("date_of_first_day_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("pare", new TableInfo.Column("pare", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("discipline", new TableInfo.Column("discipline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("discipline_code", new TableInfo.Column("discipline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("place_code", new TableInfo.Column("place_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("pay_rate", new TableInfo.Column("pay_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("time_of_work", new TableInfo.Column("time_of_work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassroomWork.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the file must have no foreign keys and no indices on this table.
        // An index added to the entity must also appear in createAllTables and here, together with
        // a version bump and a migration.
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassroomWork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassroomWork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassroomWork = new TableInfo("classroom_work", _columnsClassroomWork, _foreignKeysClassroomWork, _indicesClassroomWork);
        // Reads the table's real columns, keys and indices from the opened file so they can be
        // compared with the expected shape above.
        final TableInfo _existingClassroomWork = TableInfo.read(_db, "classroom_work");
        // TableInfo equality compares the column map, the foreign keys and the indices, so even a
        // changed NOT NULL flag or type affinity on one column counts as a mismatch.
        if (!_infoClassroomWork.equals(_existingClassroomWork)) {
          return new RoomOpenHelper.ValidationResult(false, "classroom_work(ru.zalrenix.mobileportal.profile.elriNor.db.model.ClassroomWorkEntity).\n"
                  + " Expected:\n" + _infoClassroomWork + "\n"
                  + " Found:\n" + _existingClassroomWork);
        }
        // Sixteen columns, mirroring the academic_arrear CREATE statement. The map order does not
        // matter; only names and properties are compared.
        final HashMap<String, TableInfo.Column> _columnsAcademicArrear = new HashMap<String, TableInfo.Column>(16);
        _columnsAcademicArrear.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("date_of_first_day_month", new TableInfo.Column("date_of_first_day_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("discipline", new TableInfo.Column("discipline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("place_code", new TableInfo.Column("place_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("student", new TableInfo.Column("student", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("student_mail", new TableInfo.Column("student_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("discipline_code", new TableInfo.Column("discipline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("form_control", new TableInfo.Column("form_control", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("pay_rate", new TableInfo.Column("pay_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcademicArrear.put("time_of_work", new TableInfo.Column("time_of_work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcademicArrear = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcademicArrear = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcademicArrear = new TableInfo("academic_arrear", _columnsAcademicArrear, _foreignKeysAcademicArrear, _indicesAcademicArrear);
        final TableInfo _existingAcademicArrear = TableInfo.read(_db, "academic_arrear");
        if (!_infoAcademicArrear.equals(_existingAcademicArrear)) {
          return new RoomOpenHelper.ValidationResult(false, "academic_arrear(ru.zalrenix.mobileportal.profile.elriNor.db.model.AcademicArrearEntity).\n"
                  + " Expected:\n" + _infoAcademicArrear + "\n"
                  + " Found:\n" + _existingAcademicArrear);
        }
        // Same sixteen-column shape as academic_arrear, checked separately against the
        // examination_period table.
        final HashMap<String, TableInfo.Column> _columnsExaminationPeriod = new HashMap<String, TableInfo.Column>(16);
        _columnsExaminationPeriod.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("date_of_first_day_month", new TableInfo.Column("date_of_first_day_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("discipline", new TableInfo.Column("discipline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("place_code", new TableInfo.Column("place_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("student", new TableInfo.Column("student", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("student_mail", new TableInfo.Column("student_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("discipline_code", new TableInfo.Column("discipline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("form_control", new TableInfo.Column("form_control", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("pay_rate", new TableInfo.Column("pay_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExaminationPeriod.put("time_of_work", new TableInfo.Column("time_of_work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExaminationPeriod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExaminationPeriod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExaminationPeriod = new TableInfo("examination_period", _columnsExaminationPeriod, _foreignKeysExaminationPeriod, _indicesExaminationPeriod);
        final TableInfo _existingExaminationPeriod = TableInfo.read(_db, "examination_period");
        if (!_infoExaminationPeriod.equals(_existingExaminationPeriod)) {
          return new RoomOpenHelper.ValidationResult(false, "examination_period(ru.zalrenix.mobileportal.profile.elriNor.db.model.ExaminationPeriodEntity).\n"
                  + " Expected:\n" + _infoExaminationPeriod + "\n"
                  + " Found:\n" + _existingExaminationPeriod);
        }
        // Same sixteen-column shape again, checked against course_work.
        final HashMap<String, TableInfo.Column> _columnsCourseWork = new HashMap<String, TableInfo.Column>(16);
        _columnsCourseWork.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("date_of_first_day_month", new TableInfo.Column("date_of_first_day_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("discipline", new TableInfo.Column("discipline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("place_code", new TableInfo.Column("place_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("student", new TableInfo.Column("student", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("student_id", new TableInfo.Column("student_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("student_mail", new TableInfo.Column("student_mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("discipline_code", new TableInfo.Column("discipline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("form_control", new TableInfo.Column("form_control", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("pay_rate", new TableInfo.Column("pay_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseWork.put("time_of_work", new TableInfo.Column("time_of_work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseWork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseWork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseWork = new TableInfo("course_work", _columnsCourseWork, _foreignKeysCourseWork, _indicesCourseWork);
        final TableInfo _existingCourseWork = TableInfo.read(_db, "course_work");
        if (!_infoCourseWork.equals(_existingCourseWork)) {
          return new RoomOpenHelper.ValidationResult(false, "course_work(ru.zalrenix.mobileportal.profile.elriNor.db.model.CourseWorkEntity).\n"
                  + " Expected:\n" + _infoCourseWork + "\n"
                  + " Found:\n" + _existingCourseWork);
        }
        // GroupEntity is validated with group_name and groups as key positions 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsGroupEntity = new HashMap<String, TableInfo.Column>(3);
        // group_id is NOT NULL but has key position 0, so it is not part of the primary key.
        // SQLite lets the TEXT key columns group_name and groups hold NULL and treats NULLs as
        // distinct, so two rows with a null group_name do not replace each other.
        _columnsGroupEntity.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupEntity.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupEntity.put("groups", new TableInfo.Column("groups", "TEXT", false, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupEntity = new TableInfo("GroupEntity", _columnsGroupEntity, _foreignKeysGroupEntity, _indicesGroupEntity);
        final TableInfo _existingGroupEntity = TableInfo.read(_db, "GroupEntity");
        if (!_infoGroupEntity.equals(_existingGroupEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupEntity(ru.zalrenix.mobileportal.profile.elriNor.db.model.GroupEntity).\n"
                  + " Expected:\n" + _infoGroupEntity + "\n"
                  + " Found:\n" + _existingGroupEntity);
        }
        // Four expected columns for acts_dates, with id as the only key and the only NOT NULL
        // column.
        final HashMap<String, TableInfo.Column> _columnsActsDates = new HashMap<String, TableInfo.Column>(4);
        _columnsActsDates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsDates.put("organization_name", new TableInfo.Column("organization_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsDates.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActsDates.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActsDates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActsDates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActsDates = new TableInfo("acts_dates", _columnsActsDates, _foreignKeysActsDates, _indicesActsDates);
        final TableInfo _existingActsDates = TableInfo.read(_db, "acts_dates");
        if (!_infoActsDates.equals(_existingActsDates)) {
          return new RoomOpenHelper.ValidationResult(false, "acts_dates(ru.zalrenix.mobileportal.profile.elriNor.db.model.ActsDatesEntity).\n"
                  + " Expected:\n" + _infoActsDates + "\n"
                  + " Found:\n" + _existingActsDates);
        }
        // The expected names here include studentMail and studentId, so renaming them to snake
        // case would fail validation on existing files unless a migration renames the columns.
        final HashMap<String, TableInfo.Column> _columnsPracticeEntity = new HashMap<String, TableInfo.Column>(16);
        _columnsPracticeEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("date_of_first_day_month", new TableInfo.Column("date_of_first_day_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("studentMail", new TableInfo.Column("studentMail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("studentId", new TableInfo.Column("studentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("discipline", new TableInfo.Column("discipline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("place_code", new TableInfo.Column("place_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("student", new TableInfo.Column("student", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("discipline_code", new TableInfo.Column("discipline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("form_control", new TableInfo.Column("form_control", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("pay_rate", new TableInfo.Column("pay_rate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPracticeEntity.put("time_of_work", new TableInfo.Column("time_of_work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPracticeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPracticeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPracticeEntity = new TableInfo("practice_entity", _columnsPracticeEntity, _foreignKeysPracticeEntity, _indicesPracticeEntity);
        final TableInfo _existingPracticeEntity = TableInfo.read(_db, "practice_entity");
        if (!_infoPracticeEntity.equals(_existingPracticeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "practice_entity(ru.zalrenix.mobileportal.profile.elriNor.db.model.PracticeEntity).\n"
                  + " Expected:\n" + _infoPracticeEntity + "\n"
                  + " Found:\n" + _existingPracticeEntity);
        }
        // Eight expected columns for additional_amount.
        final HashMap<String, TableInfo.Column> _columnsAdditionalAmount = new HashMap<String, TableInfo.Column>(8);
        _columnsAdditionalAmount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalAmount.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalAmount.put("date_of_first_day_month", new TableInfo.Column("date_of_first_day_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalAmount.put("type_work", new TableInfo.Column("type_work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalAmount.put("type_payment", new TableInfo.Column("type_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalAmount.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalAmount.put("document_date", new TableInfo.Column("document_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdditionalAmount.put("document_number", new TableInfo.Column("document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdditionalAmount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdditionalAmount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdditionalAmount = new TableInfo("additional_amount", _columnsAdditionalAmount, _foreignKeysAdditionalAmount, _indicesAdditionalAmount);
        final TableInfo _existingAdditionalAmount = TableInfo.read(_db, "additional_amount");
        if (!_infoAdditionalAmount.equals(_existingAdditionalAmount)) {
          return new RoomOpenHelper.ValidationResult(false, "additional_amount(ru.zalrenix.mobileportal.profile.elriNor.db.model.AdditionalAmountEntity).\n"
                  + " Expected:\n" + _infoAdditionalAmount + "\n"
                  + " Found:\n" + _existingAdditionalAmount);
        }
        // Reached only when all eight tables match. No other objects are checked, so an extra
        // table or trigger in the file does not fail validation.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0ad010bd01edc72a78caf71edb097b6f", "2540984ef64a902996844a7d422cce24");
    // The file name comes from the builder; a null name is how Room asks for an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Uses whatever open-helper factory the builder set; the callback above stays the same
    // whichever factory is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is a shadow table of an FTS table and no view
    // depends on these tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observable queries are re-run only when one of these named tables changes, so a new table
    // must be added here as well or its observers never fire.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "classroom_work","academic_arrear","examination_period","course_work","GroupEntity","acts_dates","practice_entity","additional_amount");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All eight deletes share one transaction, so either every table is emptied or, if any
    // statement throws, none is.
    try {
      super.beginTransaction();
      // DELETE does not reset the AUTOINCREMENT counters that SQLite keeps in sqlite_sequence;
      // after clearing a table whose highest id was 57, the next inserted row still gets 58.
      _db.execSQL("DELETE FROM `classroom_work`");
      _db.execSQL("DELETE FROM `academic_arrear`");
      _db.execSQL("DELETE FROM `examination_period`");
      _db.execSQL("DELETE FROM `course_work`");
      _db.execSQL("DELETE FROM `GroupEntity`");
      _db.execSQL("DELETE FROM `acts_dates`");
      _db.execSQL("DELETE FROM `practice_entity`");
      _db.execSQL("DELETE FROM `additional_amount`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction without setTransactionSuccessful rolls back every delete. This call
      // runs in finally, so a failed delete still releases the transaction.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main database file before the
      // optional VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller had already opened an outer
      // transaction, the nested one above does not close it, so the file is left unshrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the type converter classes it needs, so that Room can pair converter
  // instances supplied on the builder with the DAO that uses them.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The ActsDao entry takes its converter list from ScheduleDaoImpl, the class that actDao
    // instantiates.
    _typeConvertersMap.put(ActsDao.class, ScheduleDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so the builder needs no AutoMigrationSpec instances for this database.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist. Moving past version 19 relies on migrations or a fallback added to
    // the database builder.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns one shared DAO per database instance. The first check avoids taking the lock once the
  // DAO exists; the check inside the lock stops two racing threads from each building their own
  // ScheduleDaoImpl.
  @Override
  public ActsDao actDao() {
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new ScheduleDaoImpl(this);
        }
        // Returning from inside the lock hands back whichever instance won the race, so every
        // caller gets the same object.
        return dao;
      }
    }
  }
}
