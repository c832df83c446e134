/*
 * Implements the payment-method DAO with Room's low-level helpers. insert binds an entity's fields
 * into one prepared INSERT OR REPLACE inside a transaction, and observeAll maps query rows back
 * into entities. The Flowable from observeAll watches the PaymentMethodEntity table, so a
 * committed insert makes it re-run the query and emit a fresh list. Both paths use the same seven
 * columns. A column added to the table must be added to the insert text, the bind order and the
 * row mapping together.
 */
package payment.store;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.PaymentMethodEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDaoImpl extends PaymentMethodDao {
  private final RoomDatabase database;

  // Prepares the insert once for this database and reuses it for each call.
  private final EntityInsertionAdapter<PaymentMethodEntity> __insertionAdapterOfPaymentMethodEntity;

  // Reusable statement that deletes every row of the table.
  private final SharedSQLiteStatement deleteAllStatement;

  public PaymentMethodDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfPaymentMethodEntity = new EntityInsertionAdapter<PaymentMethodEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PaymentMethodEntity` (`title`,`type`,`lastUsedTimestamp`,`bankLogo`,`bankSchema`,`bankPackageName`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds by 1-based position in the column list of createQuery. A null field becomes SQL NULL
      // rather than failing.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final PaymentMethodEntity entity) {
        if (entity.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getTitle());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        // lastUsedTimestamp is a primitive long, so it is always bound and never NULL.
        statement.bindLong(3, entity.getLastUsedTimestamp());
        if (entity.getBankLogo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBankLogo());
        }
        if (entity.getBankSchema() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBankSchema());
        }
        if (entity.getBankPackageName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBankPackageName());
        }
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PaymentMethodEntity";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. endTransaction in the finally block commits only when
  // setTransactionSuccessful was reached, so an exception from binding or executing leaves the
  // table unchanged.
  @Override
  public void insert(final PaymentMethodEntity paymentInfo) {
    // Rejects calls made from inside a Room suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfPaymentMethodEntity.insert(paymentInfo);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flowable<List<PaymentMethodEntity>> observeAll() {
    final String _sql = "SELECT * FROM PaymentMethodEntity order by lastUsedTimestamp desc";
    // The query has no parameters, hence 0 bind arguments. The same pooled statement serves every
    // re-run of the Flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. The table name array is what Room watches,
    // so any change to PaymentMethodEntity triggers call() again.
    return RxRoom.createFlowable(database, false, new String[]{"PaymentMethodEntity"}, new Callable<List<PaymentMethodEntity>>() {
      @Override
      public List<PaymentMethodEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the mapping does not depend on
          // the column order of SELECT *. A missing column throws instead of reading the wrong
          // field.
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastUsedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUsedTimestamp");
          final int _cursorIndexOfBankLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "bankLogo");
          final int _cursorIndexOfBankSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "bankSchema");
          final int _cursorIndexOfBankPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankPackageName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presized to the row count. An empty table yields an empty list, not null.
          final List<PaymentMethodEntity> _result = new ArrayList<PaymentMethodEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // id is the only constructor argument, and the other fields are filled through
            // setters. A NULL id column yields an entity with a null id.
            final PaymentMethodEntity _item = new PaymentMethodEntity(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final long _tmpLastUsedTimestamp;
            // Read without a null check, matching the insert, which always binds a long here.
            _tmpLastUsedTimestamp = _cursor.getLong(_cursorIndexOfLastUsedTimestamp);
            _item.setLastUsedTimestamp(_tmpLastUsedTimestamp);
            final String _tmpBankLogo;
            if (_cursor.isNull(_cursorIndexOfBankLogo)) {
              _tmpBankLogo = null;
            } else {
              _tmpBankLogo = _cursor.getString(_cursorIndexOfBankLogo);
            }
            _item.setBankLogo(_tmpBankLogo);
            final String _tmpBankSchema;
            if (_cursor.isNull(_cursorIndexOfBankSchema)) {
              _tmpBankSchema = null;
            } else {
              _tmpBankSchema = _cursor.getString(_cursorIndexOfBankSchema);
            }
            _item.setBankSchema(_tmpBankSchema);
            final String _tmpBankPackageName;
            if (_cursor.isNull(_cursorIndexOfBankPackageName)) {
              _tmpBankPackageName = null;
            } else {
              _tmpBankPackageName = _cursor.getString(_cursorIndexOfBankPackageName);
            }
            _item.setBankPackageName(_tmpBankPackageName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      // The pooled query cannot be released after one call because every later re-run reuses it.
      // It goes back to the pool only when this Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column maps to a String or long, so no type converter is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
