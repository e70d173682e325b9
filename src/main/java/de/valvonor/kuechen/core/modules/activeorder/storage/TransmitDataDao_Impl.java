/*
 * Keeps queued transmit requests with their responses in one Room table, keyed by event id.
 * Inserts write a list in one suspending transaction, while the two deletes and the lookup block
 * the caller's thread. Request and response objects pass through the two converter fields in both
 * directions, so whatever those converters produce on write must be what they accept again on
 * read.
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

import de.valvonor.kuechen.core.base.GenericResponse;
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataRequest;
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest;
import de.valvonor.kuechen.core.modules.database.converters.GenericResponseConverter;
import de.valvonor.kuechen.core.modules.database.converters.TransmitOrderRequestConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes the TransmitRequest table. request and response are stored as JSON text through
 * their converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransmitDataDao_Impl implements TransmitDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransmitDataRequest> __insertionAdapterOfTransmitDataRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTransmitDataRequests;

  // Separate shared statement for the event-filtered delete; each SharedSQLiteStatement caches
  // exactly one compiled SQL text, so the full delete and this one cannot share an instance.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTransmitDataRequests_1;

  // One converter instance per DAO, used both by the insert binder and by the reader.
  private final TransmitOrderRequestConverter __transmitOrderRequestConverter = new TransmitOrderRequestConverter();

  private final GenericResponseConverter __genericResponseConverter = new GenericResponseConverter();

  public TransmitDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransmitDataRequest = new EntityInsertionAdapter<TransmitDataRequest>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TransmitRequest` (`eventId`,`request`,`response`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransmitDataRequest value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        // If the converter returns null for the request, column 2 is stored as SQL NULL; on read
        // that NULL is passed back into the converter as null.
        final String _tmp = __transmitOrderRequestConverter.toStringFromGenericResponseUnit(value.getRequest());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __genericResponseConverter.toStringFromGenericResponse(value.getResponse());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteTransmitDataRequests = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TransmitRequest";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTransmitDataRequests_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE follows SQLite pattern rules: % and _ in the argument act as wildcards and ASCII
        // letters match regardless of case, so an argument ab_ would also match an event id abc.
        final String _query = "DELETE FROM TransmitRequest WHERE eventId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<TransmitDataRequest> events, final Continuation<? super Unit> continuation) {
    // true runs the block as a Room transaction, so either every request in the list is written
    // or, on an exception, none of them.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTransmitDataRequest.insert(events);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteTransmitDataRequests() {
    // Throws when called from inside a suspending transaction, because this delete blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransmitDataRequests.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTransmitDataRequests.release(_stmt);
    }
  }

  @Override
  public void deleteTransmitDataRequests(final String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTransmitDataRequests_1.acquire();
    int _argIndex = 1;
    // A null eventId binds NULL, and LIKE NULL is never true in SQL, so nothing is deleted.
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTransmitDataRequests_1.release(_stmt);
    }
  }

  @Override
  public List<TransmitDataRequest> getTransmitDataRequests(final String eventId) {
    final String _sql = "SELECT * FROM TransmitRequest WHERE eventId LIKE ?";
    // One argument slot for the LIKE pattern; the pooled query is released in the finally block
    // only after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // Runs on the calling thread, so it must not be called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
      final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
      // Each matching row becomes one entity; no match gives an empty list and a null argument
      // matches nothing.
      final List<TransmitDataRequest> _result = new ArrayList<TransmitDataRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransmitDataRequest _item;
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final TransmitObjectRequest _tmpRequest;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRequest)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRequest);
        }
        // The converter receives null when the column is NULL, so its handling of null decides
        // which request the entity carries.
        _tmpRequest = __transmitOrderRequestConverter.fromStringToGenericResponseUnit(_tmp);
        final GenericResponse<?, ?> _tmpResponse;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfResponse)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfResponse);
        }
        // Same pattern for the response column: the stored text, or null, goes through the
        // response converter.
        _tmpResponse = __genericResponseConverter.fromStringToGenericResponse(_tmp_1);
        _item = new TransmitDataRequest(_tmpEventId,_tmpRequest,_tmpResponse);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
