/*
 * Implements DocumentTypesDao on Room for a DocumentType table with name, id and description
 * columns. Inserts reuse one insertion adapter that writes the whole list inside a single
 * transaction on a coroutine. Deletion reuses one shared DELETE statement. The two reads map
 * cursor rows to DocumentType objects, finding each column's index by name. The flow read runs
 * again whenever the DocumentType table changes, while the lookup by id blocks the calling thread.
 * All methods work on the RoomDatabase passed to the constructor.
 */
package de.valvonor.kuechen.core.modules.document.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.document.data.DocumentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class DocumentTypesDao_Impl implements DocumentTypesDao {
  private final RoomDatabase __db;

  /**
   * Bind positions 1 to 3 follow the column order name, id, description in the insert query.
   */
  private final EntityInsertionAdapter<DocumentType> __insertionAdapterOfDocumentType;

  private final SharedSQLiteStatement __preparedStmtOfRemoveDocumentTypes;

  public DocumentTypesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentType = new EntityInsertionAdapter<DocumentType>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key replaces the stored row instead of
        // making the insert fail.
        return "INSERT OR REPLACE INTO `DocumentType` (`name`,`id`,`description`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DocumentType entity) {
        // Null strings are bound as SQL NULL explicitly instead of being passed to bindString.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        // The id is a primitive long, so it is always bound and never NULL.
        statement.bindLong(2, entity.getId());
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
      }
    };
    // The compiled DELETE is acquired and released on each call, which lets later calls reuse it.
    this.__preparedStmtOfRemoveDocumentTypes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DocumentType";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<DocumentType> documents,
      final Continuation<? super Unit> continuation) {
    // The second argument, true, runs the callable as a transaction. The result is delivered
    // through the continuation instead of blocking the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every item goes through one transaction, so a failure on any item rolls back the whole
          // list. An empty list commits without changing anything.
          __insertionAdapterOfDocumentType.insert(documents);
          // endTransaction commits only if this line has run. Otherwise it rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void removeDocumentTypes() {
    // This method blocks the calling thread. The assertion stops it from running while a
    // suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDocumentTypes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement for reuse even when the delete throws.
      __preparedStmtOfRemoveDocumentTypes.release(_stmt);
    }
  }

  @Override
  public Flow<List<DocumentType>> getAllDocumentTypesFlow() {
    final String _sql = "SELECT * FROM DocumentType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches the DocumentType table. Each change to it reruns call and emits a fresh
    // list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"DocumentType"}, new Callable<List<DocumentType>>() {
      @Override
      public List<DocumentType> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            // The list is sized from the row count. An empty table yields an empty list, never
            // null.
            final List<DocumentType> _result = new ArrayList<DocumentType>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DocumentType _item;
              _item = new DocumentType();
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _item.setName(_tmpName);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              _item.setDescription(_tmpDescription);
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

      @Override
      protected void finalize() {
        // The same pooled query serves every emission of the flow, so it can only be released once
        // the callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public DocumentType getDocumentTypeById(final String id) {
    // If the caller passes null, NULL is bound, and `id == NULL` is never true in SQL, so the
    // method returns null.
    final String _sql = "SELECT * FROM DocumentType WHERE id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final DocumentType _result;
        // Only the first matching row is read. When no row matches, the result is null.
        if (_cursor.moveToFirst()) {
          _result = new DocumentType();
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          _result.setDescription(_tmpDescription);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // This query runs once, so it is released right after its cursor closes.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * DocumentType needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
