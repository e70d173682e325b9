/*
 * Stores RecordServiceRequest objects in the SQLite table RecordService through Room and reads
 * them back. The constructor builds three statement adapters once: insert-or-replace, delete and
 * update. Delete and update find a row by its epId and orderPosNumber columns. Single-row writes
 * are suspending calls that run in a Room transaction, while the two bulk deletes and the three
 * lookups block the calling thread and refuse to run from a context inherited from a suspending
 * transaction. Every read maps the cursor column by column back into a RecordServiceRequest,
 * turning the three list columns back into lists through the two shared converters, and
 * getRecordServicesFlow repeats that read whenever RecordService changes.
 */
package de.valvonor.kuechen.core.modules.activeorder.storage;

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

import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest;
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason;
import de.valvonor.kuechen.core.modules.database.converters.ServiceErrorReasonListConverter;
import de.valvonor.kuechen.core.modules.database.converters.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements RecordServiceDao against a single RoomDatabase; the instance keeps only reusable
 * statements and converters, never row data.
 */
public final class RecordServiceDao_Impl implements RecordServiceDao {
  /**
   * Every statement, transaction and query in this class goes through this database, and it also
   * supplies the table invalidation events that drive the Flow.
   */
  private final RoomDatabase __db;

  /**
   * Writes all ten columns with INSERT OR REPLACE, so a request that collides with an existing row
   * on a unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<RecordServiceRequest> __insertionAdapterOfRecordServiceRequest;

  /**
   * Deletes by the pair epId and orderPosNumber taken from the passed request; the other eight
   * fields of the request play no part.
   */
  private final EntityDeletionOrUpdateAdapter<RecordServiceRequest> __deletionAdapterOfRecordServiceRequest;

  /**
   * Overwrites all ten columns of the row whose epId and orderPosNumber equal those of the passed
   * request.
   */
  private final EntityDeletionOrUpdateAdapter<RecordServiceRequest> __updateAdapterOfRecordServiceRequest;

  /**
   * Compiled statement that empties the whole table; each use must be bracketed by acquire and
   * release so the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveRecordServices;

  /**
   * Compiled statement deleting every row with one epId; its single parameter is bound again on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveRecordServicesByEpId;

  /**
   * Turns the errorReasons list into one text column and back; the write adapters and all four
   * read paths share this one instance.
   */
  private final ServiceErrorReasonListConverter __serviceErrorReasonListConverter = new ServiceErrorReasonListConverter();

  /**
   * Turns the components and images lists into text and back; both columns use it in both
   * directions.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  /**
   * Builds every adapter and shared statement up front; Room compiles their SQL when a statement
   * is first acquired, not here.
   */
  public RecordServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordServiceRequest = new EntityInsertionAdapter<RecordServiceRequest>(__db) {
      @Override
      protected String createQuery() {
        // Ten placeholders in the column order below; bind must fill positions 1 to 10 in exactly
        // this order (position 3 is errorReasons, position 9 components), or values land in the
        // wrong columns.
        return "INSERT OR REPLACE INTO `RecordService` (`orderPosNumber`,`epId`,`errorReasons`,`internalNote`,`compliantNote`,`articleKey`,`articleNumber`,`supplierName`,`components`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RecordServiceRequest value) {
        // A null field is bound as SQL NULL because bindString does not accept null; the same
        // pattern repeats for every text column.
        if (value.getOrderPosNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderPosNumber());
        }
        if (value.getEpId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpId());
        }
        // The list is stored as the single string the converter returns; a null from the converter
        // writes NULL, and reads reverse this through fromStringToServiceErrorReasonList.
        final String _tmp = __serviceErrorReasonListConverter.toStringFromServiceErrorReasonList(value.getErrorReasons());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getInternalNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInternalNote());
        }
        if (value.getCompliantNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompliantNote());
        }
        if (value.getArticleKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArticleKey());
        }
        if (value.getArticleNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArticleNumber());
        }
        if (value.getSupplierName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSupplierName());
        }
        // components and images go through the same converter, so both columns hold the same text
        // format.
        final String _tmp_1 = __stringListConverter.toStringFromStringList(value.getComponents());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __stringListConverter.toStringFromStringList(value.getImages());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfRecordServiceRequest = new EntityDeletionOrUpdateAdapter<RecordServiceRequest>(__db) {
      @Override
      protected String createQuery() {
        // Only the two key columns are bound; if either key field is null, = NULL is never true in
        // SQL, so nothing is deleted.
        return "DELETE FROM `RecordService` WHERE `epId` = ? AND `orderPosNumber` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RecordServiceRequest value) {
        // Bound in the WHERE order, epId first and orderPosNumber second; swapping them would
        // compare each value against the wrong column.
        if (value.getEpId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpId());
        }
        if (value.getOrderPosNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderPosNumber());
        }
      }
    };
    this.__updateAdapterOfRecordServiceRequest = new EntityDeletionOrUpdateAdapter<RecordServiceRequest>(__db) {
      @Override
      protected String createQuery() {
        // Positions 1 to 10 carry the new values and positions 11 and 12 locate the row; OR ABORT
        // makes a constraint violation fail this statement and undo its change.
        return "UPDATE OR ABORT `RecordService` SET `orderPosNumber` = ?,`epId` = ?,`errorReasons` = ?,`internalNote` = ?,`compliantNote` = ?,`articleKey` = ?,`articleNumber` = ?,`supplierName` = ?,`components` = ?,`images` = ? WHERE `epId` = ? AND `orderPosNumber` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RecordServiceRequest value) {
        // Positions 1 to 10 are bound exactly as in the insert adapter, with the same converters
        // and null handling.
        if (value.getOrderPosNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderPosNumber());
        }
        if (value.getEpId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpId());
        }
        final String _tmp = __serviceErrorReasonListConverter.toStringFromServiceErrorReasonList(value.getErrorReasons());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getInternalNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInternalNote());
        }
        if (value.getCompliantNote() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompliantNote());
        }
        if (value.getArticleKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArticleKey());
        }
        if (value.getArticleNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArticleNumber());
        }
        if (value.getSupplierName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSupplierName());
        }
        final String _tmp_1 = __stringListConverter.toStringFromStringList(value.getComponents());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2 = __stringListConverter.toStringFromStringList(value.getImages());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // The WHERE key comes from the same object as the new values, so update cannot change a
        // key: a request with epId A and orderPosNumber 2 updates row (A, 2), not the row it was
        // read from as (A, 1), and changes nothing if (A, 2) is absent.
        if (value.getEpId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEpId());
        }
        if (value.getOrderPosNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderPosNumber());
        }
      }
    };
    this.__preparedStmtOfRemoveRecordServices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of RecordService is removed.
        final String _query = "DELETE FROM RecordService";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveRecordServicesByEpId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // When epId is bound as NULL this matches no row, since == NULL is never true in SQLite.
        final String _query = "DELETE FROM RecordService WHERE epId == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RecordServiceRequest recordServiceRequest,
      final Continuation<? super Unit> continuation) {
    // The Object return follows the Kotlin suspend calling convention; CoroutinesRoom.execute runs
    // the callable in a transaction context (true) and resumes continuation with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The single insert runs in an explicit transaction; setTransactionSuccessful must come
        // before endTransaction in finally, or the change is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecordServiceRequest.insert(recordServiceRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeRecordService(final RecordServiceRequest recordServiceRequest,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the key and runs the DELETE. The count of removed rows it returns is
          // dropped, so deleting a request that is not in the table finishes without error.
          __deletionAdapterOfRecordServiceRequest.handle(recordServiceRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final RecordServiceRequest recordServiceRequest,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of affected rows is dropped here too, so updating a row that does not exist
          // finishes with no change and no error.
          __updateAdapterOfRecordServiceRequest.handle(recordServiceRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void removeRecordServices() {
    // Throws if called from a coroutine context inherited from a suspending transaction rather
    // than from within that transaction.
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if the shared one is in use,
    // so it must be released in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRecordServices.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the delete did not throw; when executeUpdateDelete fails, this is skipped
      // and endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement goes back for reuse on both the success
      // path and the failure path.
      __preparedStmtOfRemoveRecordServices.release(_stmt);
    }
  }

  @Override
  public void removeRecordServicesByEpId(final String epId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRecordServicesByEpId.acquire();
    int _argIndex = 1;
    // Position 1 is the only placeholder; a null epId binds NULL and deletes nothing.
    if (epId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, epId);
    }
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is ignored; finding no matching row is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveRecordServicesByEpId.release(_stmt);
    }
  }

  @Override
  public Flow<List<RecordServiceRequest>> getRecordServicesFlow() {
    final String _sql = "SELECT * FROM RecordService";
    // A parameterless query taken from Room's pool; because the flow may run it many times, it is
    // released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a list when collected and again each time a write invalidates RecordService; false
    // means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RecordService"}, new Callable<List<RecordServiceRequest>>() {
      @Override
      public List<RecordServiceRequest> call() throws Exception {
        // Each run opens a new cursor over the same statement and closes it in finally, so no
        // cursor outlives a single emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not once per row; a missing column
          // throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfOrderPosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosNumber");
          final int _cursorIndexOfEpId = CursorUtil.getColumnIndexOrThrow(_cursor, "epId");
          final int _cursorIndexOfErrorReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "errorReasons");
          final int _cursorIndexOfInternalNote = CursorUtil.getColumnIndexOrThrow(_cursor, "internalNote");
          final int _cursorIndexOfCompliantNote = CursorUtil.getColumnIndexOrThrow(_cursor, "compliantNote");
          final int _cursorIndexOfArticleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "articleKey");
          final int _cursorIndexOfArticleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "articleNumber");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
          final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<RecordServiceRequest> _result = new ArrayList<RecordServiceRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecordServiceRequest _item;
            final String _tmpOrderPosNumber;
            // Every text column is checked with isNull first, so a stored NULL becomes a null
            // field instead of being read as text.
            if (_cursor.isNull(_cursorIndexOfOrderPosNumber)) {
              _tmpOrderPosNumber = null;
            } else {
              _tmpOrderPosNumber = _cursor.getString(_cursorIndexOfOrderPosNumber);
            }
            final String _tmpEpId;
            if (_cursor.isNull(_cursorIndexOfEpId)) {
              _tmpEpId = null;
            } else {
              _tmpEpId = _cursor.getString(_cursorIndexOfEpId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfErrorReasons)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfErrorReasons);
            }
            final List<ServiceErrorReason> _tmpErrorReasons;
            // When the column is NULL the converter gets null, and whatever it returns for that
            // becomes errorReasons unchanged.
            _tmpErrorReasons = __serviceErrorReasonListConverter.fromStringToServiceErrorReasonList(_tmp);
            final String _tmpInternalNote;
            if (_cursor.isNull(_cursorIndexOfInternalNote)) {
              _tmpInternalNote = null;
            } else {
              _tmpInternalNote = _cursor.getString(_cursorIndexOfInternalNote);
            }
            final String _tmpCompliantNote;
            if (_cursor.isNull(_cursorIndexOfCompliantNote)) {
              _tmpCompliantNote = null;
            } else {
              _tmpCompliantNote = _cursor.getString(_cursorIndexOfCompliantNote);
            }
            final String _tmpArticleKey;
            if (_cursor.isNull(_cursorIndexOfArticleKey)) {
              _tmpArticleKey = null;
            } else {
              _tmpArticleKey = _cursor.getString(_cursorIndexOfArticleKey);
            }
            final String _tmpArticleNumber;
            if (_cursor.isNull(_cursorIndexOfArticleNumber)) {
              _tmpArticleNumber = null;
            } else {
              _tmpArticleNumber = _cursor.getString(_cursorIndexOfArticleNumber);
            }
            final String _tmpSupplierName;
            if (_cursor.isNull(_cursorIndexOfSupplierName)) {
              _tmpSupplierName = null;
            } else {
              _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfComponents)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfComponents);
            }
            final List<String> _tmpComponents;
            _tmpComponents = __stringListConverter.fromStringToStringList(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfImages);
            }
            final List<String> _tmpImages;
            _tmpImages = __stringListConverter.fromStringToStringList(_tmp_2);
            // The constructor arguments follow the insert's ten-column order, so the entity's
            // field order and this call must stay aligned.
            _item = new RecordServiceRequest(_tmpOrderPosNumber,_tmpEpId,_tmpErrorReasons,_tmpInternalNote,_tmpCompliantNote,_tmpArticleKey,_tmpArticleNumber,_tmpSupplierName,_tmpComponents,_tmpImages);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes on success and on failure; the statement stays acquired because
          // later emissions reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage collected, which ties its
        // lifetime to the flow rather than to one run.
        _statement.release();
      }
    });
  }

  @Override
  public List<RecordServiceRequest> getRecordServices() {
    final String _sql = "SELECT * FROM RecordService";
    // The same SELECT as the flow, but run once on the calling thread; the statement is released
    // together with the cursor in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Room rejects this call on the main thread unless the database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderPosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosNumber");
      final int _cursorIndexOfEpId = CursorUtil.getColumnIndexOrThrow(_cursor, "epId");
      final int _cursorIndexOfErrorReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "errorReasons");
      final int _cursorIndexOfInternalNote = CursorUtil.getColumnIndexOrThrow(_cursor, "internalNote");
      final int _cursorIndexOfCompliantNote = CursorUtil.getColumnIndexOrThrow(_cursor, "compliantNote");
      final int _cursorIndexOfArticleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "articleKey");
      final int _cursorIndexOfArticleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "articleNumber");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
      final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      // Rows are mapped with the same null checks and converters as in the flow; an empty table
      // gives an empty list.
      final List<RecordServiceRequest> _result = new ArrayList<RecordServiceRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordServiceRequest _item;
        final String _tmpOrderPosNumber;
        if (_cursor.isNull(_cursorIndexOfOrderPosNumber)) {
          _tmpOrderPosNumber = null;
        } else {
          _tmpOrderPosNumber = _cursor.getString(_cursorIndexOfOrderPosNumber);
        }
        final String _tmpEpId;
        if (_cursor.isNull(_cursorIndexOfEpId)) {
          _tmpEpId = null;
        } else {
          _tmpEpId = _cursor.getString(_cursorIndexOfEpId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfErrorReasons)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfErrorReasons);
        }
        final List<ServiceErrorReason> _tmpErrorReasons;
        _tmpErrorReasons = __serviceErrorReasonListConverter.fromStringToServiceErrorReasonList(_tmp);
        final String _tmpInternalNote;
        if (_cursor.isNull(_cursorIndexOfInternalNote)) {
          _tmpInternalNote = null;
        } else {
          _tmpInternalNote = _cursor.getString(_cursorIndexOfInternalNote);
        }
        final String _tmpCompliantNote;
        if (_cursor.isNull(_cursorIndexOfCompliantNote)) {
          _tmpCompliantNote = null;
        } else {
          _tmpCompliantNote = _cursor.getString(_cursorIndexOfCompliantNote);
        }
        final String _tmpArticleKey;
        if (_cursor.isNull(_cursorIndexOfArticleKey)) {
          _tmpArticleKey = null;
        } else {
          _tmpArticleKey = _cursor.getString(_cursorIndexOfArticleKey);
        }
        final String _tmpArticleNumber;
        if (_cursor.isNull(_cursorIndexOfArticleNumber)) {
          _tmpArticleNumber = null;
        } else {
          _tmpArticleNumber = _cursor.getString(_cursorIndexOfArticleNumber);
        }
        final String _tmpSupplierName;
        if (_cursor.isNull(_cursorIndexOfSupplierName)) {
          _tmpSupplierName = null;
        } else {
          _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfComponents)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfComponents);
        }
        final List<String> _tmpComponents;
        _tmpComponents = __stringListConverter.fromStringToStringList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImages);
        }
        final List<String> _tmpImages;
        _tmpImages = __stringListConverter.fromStringToStringList(_tmp_2);
        _item = new RecordServiceRequest(_tmpOrderPosNumber,_tmpEpId,_tmpErrorReasons,_tmpInternalNote,_tmpCompliantNote,_tmpArticleKey,_tmpArticleNumber,_tmpSupplierName,_tmpComponents,_tmpImages);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before the pooled statement is released, on every path out of the
      // method.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordServiceRequest> getRecordServicesById(final String epId) {
    final String _sql = "SELECT * FROM RecordService WHERE epId == ?";
    // Reserves one argument slot for the epId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null epId is bound as NULL; since epId == NULL is never true, the result is then empty
    // even if rows with a NULL epId exist.
    if (epId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderPosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosNumber");
      final int _cursorIndexOfEpId = CursorUtil.getColumnIndexOrThrow(_cursor, "epId");
      final int _cursorIndexOfErrorReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "errorReasons");
      final int _cursorIndexOfInternalNote = CursorUtil.getColumnIndexOrThrow(_cursor, "internalNote");
      final int _cursorIndexOfCompliantNote = CursorUtil.getColumnIndexOrThrow(_cursor, "compliantNote");
      final int _cursorIndexOfArticleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "articleKey");
      final int _cursorIndexOfArticleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "articleNumber");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
      final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      // Rows come back in whatever order SQLite yields them, because the query has no ORDER BY.
      final List<RecordServiceRequest> _result = new ArrayList<RecordServiceRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordServiceRequest _item;
        final String _tmpOrderPosNumber;
        if (_cursor.isNull(_cursorIndexOfOrderPosNumber)) {
          _tmpOrderPosNumber = null;
        } else {
          _tmpOrderPosNumber = _cursor.getString(_cursorIndexOfOrderPosNumber);
        }
        final String _tmpEpId;
        if (_cursor.isNull(_cursorIndexOfEpId)) {
          _tmpEpId = null;
        } else {
          _tmpEpId = _cursor.getString(_cursorIndexOfEpId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfErrorReasons)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfErrorReasons);
        }
        final List<ServiceErrorReason> _tmpErrorReasons;
        _tmpErrorReasons = __serviceErrorReasonListConverter.fromStringToServiceErrorReasonList(_tmp);
        final String _tmpInternalNote;
        if (_cursor.isNull(_cursorIndexOfInternalNote)) {
          _tmpInternalNote = null;
        } else {
          _tmpInternalNote = _cursor.getString(_cursorIndexOfInternalNote);
        }
        final String _tmpCompliantNote;
        if (_cursor.isNull(_cursorIndexOfCompliantNote)) {
          _tmpCompliantNote = null;
        } else {
          _tmpCompliantNote = _cursor.getString(_cursorIndexOfCompliantNote);
        }
        final String _tmpArticleKey;
        if (_cursor.isNull(_cursorIndexOfArticleKey)) {
          _tmpArticleKey = null;
        } else {
          _tmpArticleKey = _cursor.getString(_cursorIndexOfArticleKey);
        }
        final String _tmpArticleNumber;
        if (_cursor.isNull(_cursorIndexOfArticleNumber)) {
          _tmpArticleNumber = null;
        } else {
          _tmpArticleNumber = _cursor.getString(_cursorIndexOfArticleNumber);
        }
        final String _tmpSupplierName;
        if (_cursor.isNull(_cursorIndexOfSupplierName)) {
          _tmpSupplierName = null;
        } else {
          _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfComponents)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfComponents);
        }
        final List<String> _tmpComponents;
        _tmpComponents = __stringListConverter.fromStringToStringList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImages);
        }
        final List<String> _tmpImages;
        _tmpImages = __stringListConverter.fromStringToStringList(_tmp_2);
        _item = new RecordServiceRequest(_tmpOrderPosNumber,_tmpEpId,_tmpErrorReasons,_tmpInternalNote,_tmpCompliantNote,_tmpArticleKey,_tmpArticleNumber,_tmpSupplierName,_tmpComponents,_tmpImages);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecordServiceRequest getRecordService(final String epId, final String orderPosNumber) {
    // Looks up one row by both key columns; a null for either argument makes the condition false,
    // so the method returns null.
    final String _sql = "SELECT * FROM RecordService WHERE epId == ? AND orderPosNumber == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (epId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epId);
    }
    // The second placeholder is orderPosNumber; the two binds must stay in the order epId then
    // orderPosNumber to match the SQL.
    _argIndex = 2;
    if (orderPosNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderPosNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderPosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosNumber");
      final int _cursorIndexOfEpId = CursorUtil.getColumnIndexOrThrow(_cursor, "epId");
      final int _cursorIndexOfErrorReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "errorReasons");
      final int _cursorIndexOfInternalNote = CursorUtil.getColumnIndexOrThrow(_cursor, "internalNote");
      final int _cursorIndexOfCompliantNote = CursorUtil.getColumnIndexOrThrow(_cursor, "compliantNote");
      final int _cursorIndexOfArticleKey = CursorUtil.getColumnIndexOrThrow(_cursor, "articleKey");
      final int _cursorIndexOfArticleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "articleNumber");
      final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierName");
      final int _cursorIndexOfComponents = CursorUtil.getColumnIndexOrThrow(_cursor, "components");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final RecordServiceRequest _result;
      // Only the first row is read; if several rows match both values, the rest are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpOrderPosNumber;
        if (_cursor.isNull(_cursorIndexOfOrderPosNumber)) {
          _tmpOrderPosNumber = null;
        } else {
          _tmpOrderPosNumber = _cursor.getString(_cursorIndexOfOrderPosNumber);
        }
        final String _tmpEpId;
        if (_cursor.isNull(_cursorIndexOfEpId)) {
          _tmpEpId = null;
        } else {
          _tmpEpId = _cursor.getString(_cursorIndexOfEpId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfErrorReasons)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfErrorReasons);
        }
        final List<ServiceErrorReason> _tmpErrorReasons;
        _tmpErrorReasons = __serviceErrorReasonListConverter.fromStringToServiceErrorReasonList(_tmp);
        final String _tmpInternalNote;
        if (_cursor.isNull(_cursorIndexOfInternalNote)) {
          _tmpInternalNote = null;
        } else {
          _tmpInternalNote = _cursor.getString(_cursorIndexOfInternalNote);
        }
        final String _tmpCompliantNote;
        if (_cursor.isNull(_cursorIndexOfCompliantNote)) {
          _tmpCompliantNote = null;
        } else {
          _tmpCompliantNote = _cursor.getString(_cursorIndexOfCompliantNote);
        }
        final String _tmpArticleKey;
        if (_cursor.isNull(_cursorIndexOfArticleKey)) {
          _tmpArticleKey = null;
        } else {
          _tmpArticleKey = _cursor.getString(_cursorIndexOfArticleKey);
        }
        final String _tmpArticleNumber;
        if (_cursor.isNull(_cursorIndexOfArticleNumber)) {
          _tmpArticleNumber = null;
        } else {
          _tmpArticleNumber = _cursor.getString(_cursorIndexOfArticleNumber);
        }
        final String _tmpSupplierName;
        if (_cursor.isNull(_cursorIndexOfSupplierName)) {
          _tmpSupplierName = null;
        } else {
          _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfComponents)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfComponents);
        }
        final List<String> _tmpComponents;
        _tmpComponents = __stringListConverter.fromStringToStringList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfImages);
        }
        final List<String> _tmpImages;
        _tmpImages = __stringListConverter.fromStringToStringList(_tmp_2);
        _result = new RecordServiceRequest(_tmpOrderPosNumber,_tmpEpId,_tmpErrorReasons,_tmpInternalNote,_tmpCompliantNote,_tmpArticleKey,_tmpArticleNumber,_tmpSupplierName,_tmpComponents,_tmpImages);
      } else {
        // With no matching row the method returns null, and callers must handle that.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so the pooled query returns to the pool even when a column lookup or
      // a conversion throws.
      _statement.release();
    }
  }

  /**
   * Returns an empty list of converters for the database to supply; the two converters used above
   * are created directly as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
