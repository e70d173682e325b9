/*
 * Stores and streams service error reasons in one Room table. Insert writes a whole list in a
 * single transaction, the delete clears every row, and the flow query builds a fresh list of
 * entities on each run. All three share the one RoomDatabase, and the insert adapter and delete
 * statement are built once in the constructor and reused for every call.
 */
package de.valvonor.kuechen.core.modules.activeorder.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the ServiceErrorReason table. The flow re-runs its query after every change to
 * that table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceErrorReasonDao_Impl implements ServiceErrorReasonDao {
  // Database that owns the table; every statement, query and transaction in this class runs
  // against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServiceErrorReason> __insertionAdapterOfServiceErrorReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteServiceErrorReasons;

  public ServiceErrorReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the insert statement once. INSERT OR REPLACE means a row that clashes on a unique key
    // is replaced by the new one instead of failing the insert.
    this.__insertionAdapterOfServiceErrorReason = new EntityInsertionAdapter<ServiceErrorReason>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ServiceErrorReason` (`serviceErrorKey`,`value`,`isSelected`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceErrorReason value) {
        if (value.getServiceErrorKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServiceErrorKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // SQLite has no boolean type, so selection is stored as 1 for true and 0 for false; the
        // reader maps any nonzero value back to true.
        final int _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDeleteServiceErrorReasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM serviceerrorreason";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<ServiceErrorReason> events, final Continuation<? super Unit> continuation) {
    // true makes Room run the block as a transaction on its own dispatcher. The explicit
    // transaction around the list insert means an exception on any element rolls back every row of
    // that call; an empty list just commits nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfServiceErrorReason.insert(events);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteServiceErrorReasons() {
    // Throws when called from inside a suspending transaction, since this delete blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServiceErrorReasons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back after the transaction lets the next delete reuse the same
      // compiled statement.
      __preparedStmtOfDeleteServiceErrorReasons.release(_stmt);
    }
  }

  @Override
  public Flow<List<ServiceErrorReason>> getServiceErrorReasonsFlow() {
    final String _sql = "SELECT * FROM serviceerrorreason";
    // The query takes no arguments, so zero slots are acquired. The same pooled query is re-run on
    // every emission and only handed back when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs each query outside a transaction; the table name array is what Room observes to
    // decide when to run the query again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ServiceErrorReason"}, new Callable<List<ServiceErrorReason>>() {
      @Override
      public List<ServiceErrorReason> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServiceErrorKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceErrorKey");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // Presizes the list to the row count; an empty table yields an empty list, never null.
          final List<ServiceErrorReason> _result = new ArrayList<ServiceErrorReason>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ServiceErrorReason _item;
            final String _tmpServiceErrorKey;
            if (_cursor.isNull(_cursorIndexOfServiceErrorKey)) {
              _tmpServiceErrorKey = null;
            } else {
              _tmpServiceErrorKey = _cursor.getString(_cursorIndexOfServiceErrorKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // The constructor takes only key and value, so the selection flag is applied
            // afterwards through the setter.
            _item = new ServiceErrorReason(_tmpServiceErrorKey,_tmpValue);
            final boolean _tmpIsSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            _item.setSelected(_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
