/*
 * Room's database implementation for one table of saved payment methods. It lazily builds the
 * single DAO, wipes the table on request, and supplies the open helper that creates, validates and
 * reports on the schema. When the database is opened, Room calls the delegate's hooks on the
 * helper: createAllTables and onCreate for a new file, the migrate hooks for an older version,
 * then onValidateSchema and finally onOpen. The invalidation tracker watches the same table name
 * that the schema creates, so observers are notified when it changes.
 */
package ru.zalrenix.mobileportal.payment.db;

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

import payment.store.PaymentMethodDao;
import payment.store.PaymentMethodDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentDatabase_Impl extends PaymentDatabase {
  // Volatile so that a DAO published by one thread inside the synchronized block is fully visible
  // to threads reading it without the lock.
  private volatile PaymentMethodDao _paymentMethodDao;

  @Override
  public PaymentMethodDao paymentMethodDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock keeps two racing threads from building two DAOs.
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDaoImpl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room throws here if the caller is on the main thread, because the delete, checkpoint and
    // VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PaymentMethodEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally so that a failed DELETE still releases it; without
      // setTransactionSuccessful having run, the delete is rolled back.
      super.endTransaction();
      // The full WAL checkpoint writes pending log pages back into the main file before VACUUM
      // rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller has an outer
      // transaction still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; only the one
    // table name is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PaymentMethodEntity");
  }

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The 4 given to the delegate must match the version in the @Database annotation; Room
    // compares it with the file's stored version to decide between create, migrate or plain open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethodEntity` (`title` TEXT, `type` TEXT, `lastUsedTimestamp` INTEGER NOT NULL, `bankLogo` TEXT, `bankSchema` TEXT, `bankPackageName` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the schema identity hash in a single row with id 42; on later
        // opens Room compares that stored hash with the expected hash passed to RoomOpenHelper
        // below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row, even if createAllTables runs again after a
        // destructive drop.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5acc57bb3e7ff0a080a0b55daf858762')");
      }

      // Runs when Room recreates the schema destructively; the table is dropped and every
      // registered callback is told, so it can react to the data loss.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PaymentMethodEntity`");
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

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned and the invalidation tracker is initialised before the callbacks
        // run, so a callback's first query already finds them in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration so that DBUtil can remove FTS sync triggers that a migration
      // might otherwise break.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected description of the table and compares it with what SQLite reports; a
      // false result makes Room reject the open and show the Expected and Found text.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPaymentMethodEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsPaymentMethodEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The third argument is NOT NULL: only lastUsedTimestamp and id are required, matching the
        // CREATE TABLE statement above.
        _columnsPaymentMethodEntity.put("lastUsedTimestamp", new TableInfo.Column("lastUsedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("bankLogo", new TableInfo.Column("bankLogo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("bankSchema", new TableInfo.Column("bankSchema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethodEntity.put("bankPackageName", new TableInfo.Column("bankPackageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary-key position of 1 marks id as the first and only key column; 0 on the other
        // columns means they are not part of the key.
        _columnsPaymentMethodEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethodEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethodEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentMethodEntity = new TableInfo("PaymentMethodEntity", _columnsPaymentMethodEntity, _foreignKeysPaymentMethodEntity, _indicesPaymentMethodEntity);
        // TableInfo.read reads the live column, foreign-key and index data from the opened file,
        // so any drift from a faulty migration shows up in the equals check.
        final TableInfo _existingPaymentMethodEntity = TableInfo.read(db, "PaymentMethodEntity");
        if (!_infoPaymentMethodEntity.equals(_existingPaymentMethodEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentMethodEntity(ru.zalrenix.mobileportal.payment.db.model.PaymentMethodEntity).\n"
                  + " Expected:\n" + _infoPaymentMethodEntity + "\n"
                  + " Found:\n" + _existingPaymentMethodEntity);
        }
        // Valid result; Room then goes on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5acc57bb3e7ff0a080a0b55daf858762", "1ff490ff6977867e1887d8c9e82eaf6f");
    // The helper's callback is the RoomOpenHelper itself, which is how the delegate hooks above
    // get driven by the SQLite open sequence.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No auto-migrations are declared, so an empty list is returned and no spec classes are needed.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class listed for the DAO was supplied to the builder before
    // it hands out the DAO.
    _typeConvertersMap.put(PaymentMethodDao.class, PaymentMethodDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
