/*
 * Implements TourNumberDao over a RoomDatabase. Each of the four writes (insert, persist,
 * deselectAll, deleteTourNumbers) hands a callable to CoroutinesRoom.execute and wraps its one
 * statement in a transaction that is rolled back if the statement throws. getAllTourNumbers,
 * getSelectedTourNumbers and isExists block on the calling thread. The two Flow methods re-run
 * their query whenever Room reports a change to the TourNumber table, so a write that changes rows
 * there makes them emit a fresh list. Every row read maps columns the same way: null text stays
 * null, and the integer selected column becomes true for any non-zero value.
 */
package de.valvonor.kuechen.core.modules.tour_numbers.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the TourNumber table, keyed by driverInitial and tourNumber. insert uses the
 * default ABORT strategy, so a stored pair fails it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TourNumberDao_Impl implements TourNumberDao {
  // Source of the transactions, cursors and shared statements; every adapter and statement below
  // is bound to it.
  private final RoomDatabase __db;

  // Used only by insert; EntityInsertionAdapter runs its one prepared statement once for each list
  // element.
  private final EntityInsertionAdapter<TourNumber> __insertionAdapterOfTourNumber;

  // Used only by persist. Because the SET and WHERE values are bound from the same object, a row's
  // driverInitial and tourNumber cannot be changed through it; only description and selected take
  // new values.
  private final EntityDeletionOrUpdateAdapter<TourNumber> __updateAdapterOfTourNumber;

  // Shared statements are compiled once and handed out by acquire; each caller releases its
  // statement in finally so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeselectAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTourNumbers;

  public TourNumberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTourNumber = new EntityInsertionAdapter<TourNumber>(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO `TourNumber` (`driverInitial`,`tourNumber`,`description`,`selected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TourNumber value) {
        // Null fields are bound with bindNull because bindString does not accept null.
        if (value.getDriverInitial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDriverInitial());
        }
        if (value.getTourNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTourNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // selected is stored as the integer 1 or 0, which is what the selected = 1 filters and the
        // != 0 checks on the read side expect.
        final int _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfTourNumber = new EntityDeletionOrUpdateAdapter<TourNumber>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop the statement and throw, and persist
        // then ends its transaction without committing.
        return "UPDATE OR ABORT `TourNumber` SET `driverInitial` = ?,`tourNumber` = ?,`description` = ?,`selected` = ? WHERE `driverInitial` = ? AND `tourNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TourNumber value) {
        if (value.getDriverInitial() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDriverInitial());
        }
        if (value.getTourNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTourNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final int _tmp = value.getSelected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Indexes 5 and 6 fill the WHERE clause from the same getters as 1 and 2. Since NULL =
        // NULL is not true in SQL, an object with a null driverInitial or tourNumber matches no
        // row, and the update changes nothing without raising an error.
        if (value.getDriverInitial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverInitial());
        }
        if (value.getTourNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTourNumber());
        }
      }
    };
    this.__preparedStmtOfDeselectAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on every row in one statement, since there is no WHERE clause.
        final String _query = "UPDATE TourNumber SET selected = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTourNumbers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row while leaving the table itself in place.
        final String _query = "DELETE FROM TourNumber";
        return _query;
      }
    };
  }

  @Override
  public List<TourNumber> getAllTourNumbers() {
    // With no ORDER BY, rows come back in whatever order SQLite returns them; an empty table gives
    // an empty list, never null.
    final String _sql = "SELECT * FROM TourNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when a suspending Room transaction is active, so this blocking read stays outside
    // one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDriverInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "driverInitial");
      final int _cursorIndexOfTourNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tourNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      // getCount is the number of result rows, so the list is sized once up front.
      final List<TourNumber> _result = new ArrayList<TourNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TourNumber _item;
        final String _tmpDriverInitial;
        if (_cursor.isNull(_cursorIndexOfDriverInitial)) {
          _tmpDriverInitial = null;
        } else {
          _tmpDriverInitial = _cursor.getString(_cursorIndexOfDriverInitial);
        }
        final String _tmpTourNumber;
        if (_cursor.isNull(_cursorIndexOfTourNumber)) {
          _tmpTourNumber = null;
        } else {
          _tmpTourNumber = _cursor.getString(_cursorIndexOfTourNumber);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        // Any non-zero value reads as true, not only 1.
        _tmpSelected = _tmp != 0;
        _item = new TourNumber(_tmpDriverInitial,_tmpTourNumber,_tmpDescription,_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<TourNumber>> getAllTourNumbersFlow() {
    final String _sql = "SELECT * FROM TourNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array is what Room's invalidation tracker watches. The callable runs once when the
    // flow is collected and again after each change to TourNumber, and false means it runs outside
    // a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TourNumber"}, new Callable<List<TourNumber>>() {
      @Override
      public List<TourNumber> call() throws Exception {
        // The statement is not released here, because the same statement is run again for each
        // later emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDriverInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "driverInitial");
          final int _cursorIndexOfTourNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tourNumber");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final List<TourNumber> _result = new ArrayList<TourNumber>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TourNumber _item;
            final String _tmpDriverInitial;
            if (_cursor.isNull(_cursorIndexOfDriverInitial)) {
              _tmpDriverInitial = null;
            } else {
              _tmpDriverInitial = _cursor.getString(_cursorIndexOfDriverInitial);
            }
            final String _tmpTourNumber;
            if (_cursor.isNull(_cursorIndexOfTourNumber)) {
              _tmpTourNumber = null;
            } else {
              _tmpTourNumber = _cursor.getString(_cursorIndexOfTourNumber);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            _item = new TourNumber(_tmpDriverInitial,_tmpTourNumber,_tmpDescription,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, because another emission may still
        // need the statement until then.
        _statement.release();
      }
    });
  }

  @Override
  public List<TourNumber> getSelectedTourNumbers() {
    // Only rows whose stored selected value is exactly 1 match; the write paths here only ever
    // store 1 or 0.
    final String _sql = "SELECT * FROM TourNumber WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDriverInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "driverInitial");
      final int _cursorIndexOfTourNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tourNumber");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final List<TourNumber> _result = new ArrayList<TourNumber>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TourNumber _item;
        final String _tmpDriverInitial;
        if (_cursor.isNull(_cursorIndexOfDriverInitial)) {
          _tmpDriverInitial = null;
        } else {
          _tmpDriverInitial = _cursor.getString(_cursorIndexOfDriverInitial);
        }
        final String _tmpTourNumber;
        if (_cursor.isNull(_cursorIndexOfTourNumber)) {
          _tmpTourNumber = null;
        } else {
          _tmpTourNumber = _cursor.getString(_cursorIndexOfTourNumber);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item = new TourNumber(_tmpDriverInitial,_tmpTourNumber,_tmpDescription,_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<TourNumber>> getSelectedTourNumbersFlow() {
    // Same filter as getSelectedTourNumbers, observed through Room's invalidation in the same way
    // as getAllTourNumbersFlow.
    final String _sql = "SELECT * FROM TourNumber  WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TourNumber"}, new Callable<List<TourNumber>>() {
      @Override
      public List<TourNumber> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDriverInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "driverInitial");
          final int _cursorIndexOfTourNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tourNumber");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final List<TourNumber> _result = new ArrayList<TourNumber>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TourNumber _item;
            final String _tmpDriverInitial;
            if (_cursor.isNull(_cursorIndexOfDriverInitial)) {
              _tmpDriverInitial = null;
            } else {
              _tmpDriverInitial = _cursor.getString(_cursorIndexOfDriverInitial);
            }
            final String _tmpTourNumber;
            if (_cursor.isNull(_cursorIndexOfTourNumber)) {
              _tmpTourNumber = null;
            } else {
              _tmpTourNumber = _cursor.getString(_cursorIndexOfTourNumber);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            _item = new TourNumber(_tmpDriverInitial,_tmpTourNumber,_tmpDescription,_tmpSelected);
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

  @Override
  public Object deselectAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released after endTransaction in finally, so it goes
        // back to the shared statement even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeselectAll.acquire();
        __db.beginTransaction();
        try {
          // The returned count of changed rows is ignored; on an empty table the update changes
          // none.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeselectAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object persist(final TourNumber tourNumbers, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the keyed UPDATE. A TourNumber with no stored match changes zero rows and
          // raises nothing, so persist never adds missing rows.
          __updateAdapterOfTourNumber.handle(tourNumbers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTourNumbers(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTourNumbers.acquire();
        __db.beginTransaction();
        try {
          // The deleted-row count is ignored; the rows are gone once the transaction commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTourNumbers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<TourNumber> tourNumbers, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is one transaction. Inserting [A, B, A] with A and B new fails on the
          // second A, endTransaction runs without success, and neither A nor B is stored. An empty
          // list commits an empty transaction.
          __insertionAdapterOfTourNumber.insert(tourNumbers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public boolean isExists() {
    // EXISTS yields a single row holding 0 or 1, so the answer comes without reading any
    // TourNumber columns.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM TourNumber)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // For this query moveToFirst finds that row; the false branch only covers a cursor that
      // returns no row.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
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
