/*
 * Room implementation of RetainerReasonDao for the RetainerReason table. It offers a suspending
 * batch insert, a blocking delete of all rows and a blocking read of all rows. The insert binds
 * each entity to one prepared INSERT OR REPLACE, so a conflicting row is replaced rather than
 * causing a failure. The delete reuses a single shared statement, and the read maps each cursor
 * row back to a RetainerReason.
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

import de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes the RetainerReason table. isSelected is stored with each row and set back after
 * the constructor on read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RetainerReasonDao_Impl implements RetainerReasonDao {
  private final RoomDatabase __db;

  // The insert is prepared once; for each entity, the five values are bound in the order of the
  // column list.
  private final EntityInsertionAdapter<RetainerReason> __insertionAdapterOfRetainerReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRetainerReasons;

  public RetainerReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetainerReason = new EntityInsertionAdapter<RetainerReason>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RetainerReason` (`retainerReasonKey`,`value`,`role`,`sort`,`isSelected`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RetainerReason value) {
        // Each string column takes bindNull for a null value; the read side checks isNull in the
        // same way, so null round-trips.
        if (value.getRetainerReasonKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRetainerReasonKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getRole() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRole());
        }
        stmt.bindLong(4, value.getSort());
        // The boolean is stored as an integer, true as 1 and false as 0; the read turns any
        // non-zero value back into true.
        final int _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteRetainerReasons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM retainerreason";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<RetainerReason> events, final Continuation<? super Unit> continuation) {
    // The second argument asks Room to run the work in a transaction. The whole list is inserted
    // in that one transaction, so a failure on any entity rolls back all the others.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRetainerReason.insert(events);
          // The transaction is marked successful only after every row is inserted. An exception
          // skips this line, and endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteRetainerReasons() {
    // Blocking call; it asserts that it is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRetainerReasons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared holder after the transaction ends, so the next call
      // can reuse it.
      __preparedStmtOfDeleteRetainerReasons.release(_stmt);
    }
  }

  @Override
  public List<RetainerReason> getRetainerReasons() {
    final String _sql = "SELECT * FROM retainerreason";
    // No bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query is not copied to memory first (false) and cannot be cancelled (null signal).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name; a missing column throws before any row is read.
      final int _cursorIndexOfRetainerReasonKey = CursorUtil.getColumnIndexOrThrow(_cursor, "retainerReasonKey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Sized to the row count, so an empty table gives an empty list, never null.
      final List<RetainerReason> _result = new ArrayList<RetainerReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RetainerReason _item;
        final String _tmpRetainerReasonKey;
        if (_cursor.isNull(_cursorIndexOfRetainerReasonKey)) {
          _tmpRetainerReasonKey = null;
        } else {
          _tmpRetainerReasonKey = _cursor.getString(_cursorIndexOfRetainerReasonKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item = new RetainerReason(_tmpRetainerReasonKey,_tmpValue,_tmpRole,_tmpSort);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are released on every path, including exceptions thrown while
      // mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column holds a string, an int or a boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
