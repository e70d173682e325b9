/*
 * Stores Document records in the SQLite table `Document` through Room and turns rows back into
 * Document objects. Writes go through three adapters built once in the constructor (an INSERT OR
 * REPLACE, a DELETE and an UPDATE, the last two matched on docFileid plus eventId) and through two
 * shared statements that delete every row or one event's rows. Suspending writes run through
 * CoroutinesRoom inside a transaction, while blocking methods open their own transaction on the
 * calling thread. Reads rebuild each Document column by column: the two enum columns are stored as
 * constant names, and the creation date goes through one shared DateTimeConverter.
 */
package de.valvonor.kuechen.core.modules.document.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.database.converters.DateTimeConverter;
import de.valvonor.kuechen.core.modules.document.data.Document;
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus;
import de.valvonor.kuechen.core.modules.document.data.FileExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * Implements DocumentsDao over one RoomDatabase. Every statement and adapter below is bound to
 * that database and reused across calls, so an instance belongs to the database that created it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentsDao_Impl implements DocumentsDao {
  // Database handle used for every transaction, query and statement in this class; all adapters
  // and shared statements are created against it in the constructor.
  private final RoomDatabase __db;

  // Writes a whole Document with INSERT OR REPLACE, so a row that clashes on a unique key is
  // replaced rather than causing the insert to fail.
  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

  // Deletes the single row whose docFileid and eventId equal those of the given Document; other
  // fields of the object play no part.
  private final EntityDeletionOrUpdateAdapter<Document> __deletionAdapterOfDocument;

  // Overwrites all twenty columns of the row matched by the Document's current docFileid and
  // eventId, with OR ABORT on constraint conflicts.
  private final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocument;

  // Reusable DELETE of every row in the table; it is acquired and released around each call to
  // removeDocuments.
  private final SharedSQLiteStatement __preparedStmtOfRemoveDocuments;

  // Reusable DELETE of the rows of one eventId; the parameter is rebound on each call to
  // removeDocumentsById.
  private final SharedSQLiteStatement __preparedStmtOfRemoveDocumentsById;

  // One converter instance shared by all binds and reads, mapping the Joda DateTime of
  // fileCreateDate to a nullable Long column and back.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Builds all adapters and shared statements up front. Each only holds its SQL text and the
  // database, so building them here costs no database access.
  public DocumentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this INSERT fixes the parameter numbers used in bind below: parameter n
    // is the nth column listed, so adding or moving a column means changing both places together.
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Document` (`fileExt`,`fileUrl`,`documentType`,`documentTypeId`,`ekmLief`,`docDesc`,`fileBelegnr`,`fileCreateDate`,`fileCreater`,`documentId`,`fileId`,`fileDesc`,`ekmPos`,`documentTypeName`,`docFileid`,`eventId`,`progress`,`workManagerId`,`filePath`,`supplier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the Document's twenty fields to parameters 1 to 20 in the column order of the
      // INSERT. Each null field becomes SQL NULL rather than an empty string or a zero.
      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        // fileExt is stored as the enum constant's name, for example FileExtension.PDF becomes
        // "PDF", so renaming a constant breaks the reading of rows already written.
        if (value.getFileExt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, __FileExtension_enumToString(value.getFileExt()));
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileUrl());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentType());
        }
        if (value.getDocumentTypeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocumentTypeId());
        }
        if (value.getEkmLief() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEkmLief());
        }
        if (value.getDocDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDocDesc());
        }
        if (value.getFileBelegnr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileBelegnr());
        }
        // The date is turned into a Long first; only a null result from the converter leads to
        // NULL, so the column holds either a number or NULL.
        final Long _tmp = __dateTimeConverter.dateToTimestamp(value.getFileCreateDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getFileCreater() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileCreater());
        }
        if (value.getDocumentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDocumentId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileId());
        }
        if (value.getFileDesc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileDesc());
        }
        if (value.getEkmPos() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEkmPos());
        }
        if (value.getDocumentTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDocumentTypeName());
        }
        if (value.getDocFileId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDocFileId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEventId());
        }
        // progress is stored by name in the same way as fileExt, for example
        // DocumentStatus.UPLOADING becomes "UPLOADING".
        if (value.getProgress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, __DocumentStatus_enumToString(value.getProgress()));
        }
        if (value.getWorkManagerId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWorkManagerId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFilePath());
        }
        if (value.getSupplier() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSupplier());
        }
      }
    };
    // The delete matches on the pair (docFileid, eventId). A Document whose pair has no row
    // deletes nothing, and the count returned by handle is not used by removeDocument.
    this.__deletionAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Document` WHERE `docFileid` = ? AND `eventId` = ?";
      }

      // Parameter 1 is docFileid and parameter 2 is eventId, in the order of the WHERE clause. A
      // null binds NULL, and a NULL comparison with = never matches in SQLite, so such a Document
      // deletes no row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.getDocFileId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocFileId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
      }
    };
    // The update writes every column, including the two key columns, but finds its row with the
    // same key values it writes. For example, a Document with docFileId "d1" and eventId "e1" sets
    // docFileid = 'd1' WHERE docFileid = 'd1' AND eventId = 'e1', so this adapter never moves a
    // row to a new key.
    this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Document` SET `fileExt` = ?,`fileUrl` = ?,`documentType` = ?,`documentTypeId` = ?,`ekmLief` = ?,`docDesc` = ?,`fileBelegnr` = ?,`fileCreateDate` = ?,`fileCreater` = ?,`documentId` = ?,`fileId` = ?,`fileDesc` = ?,`ekmPos` = ?,`documentTypeName` = ?,`docFileid` = ?,`eventId` = ?,`progress` = ?,`workManagerId` = ?,`filePath` = ?,`supplier` = ? WHERE `docFileid` = ? AND `eventId` = ?";
      }

      // Parameters 1 to 20 fill the SET list in the same order as the insert; parameters 21 and 22
      // repeat docFileId and eventId for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Document value) {
        if (value.getFileExt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, __FileExtension_enumToString(value.getFileExt()));
        }
        if (value.getFileUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileUrl());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDocumentType());
        }
        if (value.getDocumentTypeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDocumentTypeId());
        }
        if (value.getEkmLief() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEkmLief());
        }
        if (value.getDocDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDocDesc());
        }
        if (value.getFileBelegnr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileBelegnr());
        }
        final Long _tmp = __dateTimeConverter.dateToTimestamp(value.getFileCreateDate());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getFileCreater() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileCreater());
        }
        if (value.getDocumentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDocumentId());
        }
        if (value.getFileId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileId());
        }
        if (value.getFileDesc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFileDesc());
        }
        if (value.getEkmPos() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEkmPos());
        }
        if (value.getDocumentTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDocumentTypeName());
        }
        // docFileId and eventId are written back to parameters 15 and 16 with the very values used
        // again at 21 and 22, so the key columns keep their values.
        if (value.getDocFileId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDocFileId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEventId());
        }
        if (value.getProgress() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, __DocumentStatus_enumToString(value.getProgress()));
        }
        if (value.getWorkManagerId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWorkManagerId());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFilePath());
        }
        if (value.getSupplier() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSupplier());
        }
        // These two binds are the match keys; keep them in the WHERE order (docFileid, then
        // eventId), or the update would look up the wrong pair.
        if (value.getDocFileId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDocFileId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEventId());
        }
      }
    };
    // Clears the whole table with a single statement, with no WHERE clause.
    this.__preparedStmtOfRemoveDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Document";
        return _query;
      }
    };
    // Deletes by eventId only, so every document of that event goes at once, whatever its
    // docFileid.
    this.__preparedStmtOfRemoveDocumentsById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Document WHERE eventId == ?";
        return _query;
      }
    };
  }

  // Suspending batch insert. CoroutinesRoom.execute with inTransaction true runs the Callable on
  // Room's transaction dispatcher, so the caller's thread is not blocked.
  @Override
  public Object insert(final List<Document> documents, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The list is written in one transaction. If any bind throws, for example on an unknown
        // enum value, setTransactionSuccessful is never reached and none of the list is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDocument.insert(documents);
          // Marking success before endTransaction is what commits the batch; endTransaction in
          // finally rolls back when this line is skipped.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Single-object form of the insert above, with the same replace behaviour and the same
  // transaction handling.
  @Override
  public Object insert(final Document document, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDocument.insert(document);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking delete of one Document by its (docFileid, eventId) pair, run on the calling thread.
  @Override
  public void removeDocument(final Document doc) {
    // Fails when a blocking call is made from a coroutine context inherited from a suspending
    // transaction, where it could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the Document through the deletion adapter's bind and runs the DELETE; a
      // missing row is not an error.
      __deletionAdapterOfDocument.handle(doc);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending full-row update through the update adapter. A Document with no matching row changes
  // nothing and raises nothing.
  @Override
  public Object updateDocument(final Document doc, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole row is replaced with the object's values, so any field left null in the
          // Document is written as NULL.
          __updateAdapterOfDocument.handle(doc);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Partial update of one document's status, work id and file path. The body is the interface's
  // own default implementation, run here inside withTransaction.
  @Override
  public Object updateDocument(final String eventId, final String docId,
      final DocumentStatus newStatus, final String workManagerId, final String filePath,
      final Continuation<? super Unit> $completion) {
    // withTransaction keeps one transaction open across the suspending default body, so the DAO
    // calls it makes run inside that transaction rather than each in its own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DocumentsDao.DefaultImpls.updateDocument(DocumentsDao_Impl.this, eventId, docId, newStatus, workManagerId, filePath, __cont), $completion);
  }

  // Blocking check whose logic is the interface's default implementation, run inside a transaction
  // opened on the calling thread.
  @Override
  public boolean documentsExistsFor(final String eventId) {
    // The result is returned only after setTransactionSuccessful; an exception from the default
    // body skips that line and the transaction is ended unsuccessfully in finally.
    __db.beginTransaction();
    try {
      final boolean _result = DocumentsDao.DefaultImpls.documentsExistsFor(DocumentsDao_Impl.this, eventId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Applies a list of Documents for one event through the interface's default implementation, in a
  // single suspending transaction.
  @Override
  public Object updateDocuments(final String eventId, final List<Document> updatesMapping,
      final Continuation<? super Unit> $completion) {
    // Because the default body runs inside withTransaction, its writes are committed together or
    // not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DocumentsDao.DefaultImpls.updateDocuments(DocumentsDao_Impl.this, eventId, updatesMapping, __cont), $completion);
  }

  // Blocking delete of every document row, run on the calling thread.
  @Override
  public void removeDocuments() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement; it must be given back with release, which the
    // finally block does even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDocuments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned to the pool only once the
      // transaction is closed.
      __preparedStmtOfRemoveDocuments.release(_stmt);
    }
  }

  // Blocking delete of all rows whose eventId equals id.
  @Override
  public void removeDocumentsById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDocumentsById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and eventId == NULL never matches in SQLite, so
    // removeDocumentsById(null) deletes no row, even rows whose eventId is NULL.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveDocumentsById.release(_stmt);
    }
  }

  // Observable list of one event's documents. The Flow re-runs the query whenever Room reports a
  // change to the `Document` table and emits the new list.
  @Override
  public Flow<List<Document>> getAllEventDocumentsFlow(final String eventId) {
    final String _sql = "SELECT * FROM Document WHERE eventId == ?";
    // The query is acquired and bound once, outside the Callable, so every emission of this Flow
    // reuses the same bound eventId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // The table list names `Document` as the table to watch; the true flag makes each run of the
    // Callable happen inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"Document"}, new Callable<List<Document>>() {
      @Override
      public List<Document> call() throws Exception {
        // Each emission reads inside its own transaction, which is marked successful only after
        // every row has been mapped.
        __db.beginTransaction();
        try {
          // The false argument asks for no cancellation signal; the cursor is closed in the inner
          // finally whatever happens during mapping.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up once per query rather than per row;
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
            // result.
            final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
            final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
            final int _cursorIndexOfDocumentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeId");
            final int _cursorIndexOfEkmLief = CursorUtil.getColumnIndexOrThrow(_cursor, "ekmLief");
            final int _cursorIndexOfDocDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "docDesc");
            final int _cursorIndexOfFileBelegnr = CursorUtil.getColumnIndexOrThrow(_cursor, "fileBelegnr");
            final int _cursorIndexOfFileCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreateDate");
            final int _cursorIndexOfFileCreater = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreater");
            final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDesc");
            final int _cursorIndexOfEkmPos = CursorUtil.getColumnIndexOrThrow(_cursor, "ekmPos");
            final int _cursorIndexOfDocumentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeName");
            final int _cursorIndexOfDocFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "docFileid");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfWorkManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workManagerId");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier");
            // The list is sized from the cursor's row count, so an event with no rows yields an
            // empty list, never null.
            final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Document _item;
              final FileExtension _tmpFileExt;
              // fileExt is read without an isNull check, because the converter itself maps a null
              // string to a null enum; an unknown name throws IllegalArgumentException and ends
              // this read.
              _tmpFileExt = __FileExtension_stringToEnum(_cursor.getString(_cursorIndexOfFileExt));
              final String _tmpFileUrl;
              if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                _tmpFileUrl = null;
              } else {
                _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
              }
              final String _tmpDocumentType;
              if (_cursor.isNull(_cursorIndexOfDocumentType)) {
                _tmpDocumentType = null;
              } else {
                _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
              }
              final String _tmpDocumentTypeId;
              if (_cursor.isNull(_cursorIndexOfDocumentTypeId)) {
                _tmpDocumentTypeId = null;
              } else {
                _tmpDocumentTypeId = _cursor.getString(_cursorIndexOfDocumentTypeId);
              }
              final String _tmpEkmLief;
              if (_cursor.isNull(_cursorIndexOfEkmLief)) {
                _tmpEkmLief = null;
              } else {
                _tmpEkmLief = _cursor.getString(_cursorIndexOfEkmLief);
              }
              final String _tmpDocDesc;
              if (_cursor.isNull(_cursorIndexOfDocDesc)) {
                _tmpDocDesc = null;
              } else {
                _tmpDocDesc = _cursor.getString(_cursorIndexOfDocDesc);
              }
              final String _tmpFileBelegnr;
              if (_cursor.isNull(_cursorIndexOfFileBelegnr)) {
                _tmpFileBelegnr = null;
              } else {
                _tmpFileBelegnr = _cursor.getString(_cursorIndexOfFileBelegnr);
              }
              // The date column is read as a nullable Long first, so a NULL column reaches the
              // converter as null rather than as 0 from getLong.
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfFileCreateDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfFileCreateDate);
              }
              final DateTime _tmpFileCreateDate;
              _tmpFileCreateDate = __dateTimeConverter.fromTimestamp(_tmp);
              final String _tmpFileCreater;
              if (_cursor.isNull(_cursorIndexOfFileCreater)) {
                _tmpFileCreater = null;
              } else {
                _tmpFileCreater = _cursor.getString(_cursorIndexOfFileCreater);
              }
              final String _tmpDocumentId;
              if (_cursor.isNull(_cursorIndexOfDocumentId)) {
                _tmpDocumentId = null;
              } else {
                _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
              }
              final String _tmpFileId;
              if (_cursor.isNull(_cursorIndexOfFileId)) {
                _tmpFileId = null;
              } else {
                _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
              }
              final String _tmpFileDesc;
              if (_cursor.isNull(_cursorIndexOfFileDesc)) {
                _tmpFileDesc = null;
              } else {
                _tmpFileDesc = _cursor.getString(_cursorIndexOfFileDesc);
              }
              final String _tmpEkmPos;
              if (_cursor.isNull(_cursorIndexOfEkmPos)) {
                _tmpEkmPos = null;
              } else {
                _tmpEkmPos = _cursor.getString(_cursorIndexOfEkmPos);
              }
              final String _tmpDocumentTypeName;
              if (_cursor.isNull(_cursorIndexOfDocumentTypeName)) {
                _tmpDocumentTypeName = null;
              } else {
                _tmpDocumentTypeName = _cursor.getString(_cursorIndexOfDocumentTypeName);
              }
              final String _tmpDocFileId;
              if (_cursor.isNull(_cursorIndexOfDocFileId)) {
                _tmpDocFileId = null;
              } else {
                _tmpDocFileId = _cursor.getString(_cursorIndexOfDocFileId);
              }
              final String _tmpEventId;
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              }
              final DocumentStatus _tmpProgress;
              // progress uses the same null-tolerant name lookup as fileExt; a stored name with no
              // matching DocumentStatus constant makes the whole read fail.
              _tmpProgress = __DocumentStatus_stringToEnum(_cursor.getString(_cursorIndexOfProgress));
              final String _tmpWorkManagerId;
              if (_cursor.isNull(_cursorIndexOfWorkManagerId)) {
                _tmpWorkManagerId = null;
              } else {
                _tmpWorkManagerId = _cursor.getString(_cursorIndexOfWorkManagerId);
              }
              final String _tmpFilePath;
              if (_cursor.isNull(_cursorIndexOfFilePath)) {
                _tmpFilePath = null;
              } else {
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
              }
              final String _tmpSupplier;
              if (_cursor.isNull(_cursorIndexOfSupplier)) {
                _tmpSupplier = null;
              } else {
                _tmpSupplier = _cursor.getString(_cursorIndexOfSupplier);
              }
              // Constructor arguments follow the table's column order; a new column must be added
              // here and in all three read methods alike.
              _item = new Document(_tmpFileExt,_tmpFileUrl,_tmpDocumentType,_tmpDocumentTypeId,_tmpEkmLief,_tmpDocDesc,_tmpFileBelegnr,_tmpFileCreateDate,_tmpFileCreater,_tmpDocumentId,_tmpFileId,_tmpFileDesc,_tmpEkmPos,_tmpDocumentTypeName,_tmpDocFileId,_tmpEventId,_tmpProgress,_tmpWorkManagerId,_tmpFilePath,_tmpSupplier);
              _result.add(_item);
            }
            // Success is marked only after every row has been mapped, so a mapping exception rolls
            // back this read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The shared query cannot be released after each emission, since the Flow reruns it; it is
      // handed back only when this Callable is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking one-shot version of getAllEventDocumentsFlow, run on the calling thread with the same
  // SQL and the same row mapping.
  @Override
  public List<Document> getAllEventDocuments(final String eventId) {
    final String _sql = "SELECT * FROM Document WHERE eventId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // This check runs after the bind but before the transaction; if it throws, the acquired query
    // is never released, because the release sits in the inner finally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
        final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
        final int _cursorIndexOfDocumentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeId");
        final int _cursorIndexOfEkmLief = CursorUtil.getColumnIndexOrThrow(_cursor, "ekmLief");
        final int _cursorIndexOfDocDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "docDesc");
        final int _cursorIndexOfFileBelegnr = CursorUtil.getColumnIndexOrThrow(_cursor, "fileBelegnr");
        final int _cursorIndexOfFileCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreateDate");
        final int _cursorIndexOfFileCreater = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreater");
        final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
        final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
        final int _cursorIndexOfFileDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDesc");
        final int _cursorIndexOfEkmPos = CursorUtil.getColumnIndexOrThrow(_cursor, "ekmPos");
        final int _cursorIndexOfDocumentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeName");
        final int _cursorIndexOfDocFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "docFileid");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfWorkManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workManagerId");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier");
        // With no matching rows, or a null eventId, the loop body never runs and an empty list is
        // returned.
        final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Document _item;
          final FileExtension _tmpFileExt;
          _tmpFileExt = __FileExtension_stringToEnum(_cursor.getString(_cursorIndexOfFileExt));
          final String _tmpFileUrl;
          if (_cursor.isNull(_cursorIndexOfFileUrl)) {
            _tmpFileUrl = null;
          } else {
            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
          }
          final String _tmpDocumentType;
          if (_cursor.isNull(_cursorIndexOfDocumentType)) {
            _tmpDocumentType = null;
          } else {
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
          }
          final String _tmpDocumentTypeId;
          if (_cursor.isNull(_cursorIndexOfDocumentTypeId)) {
            _tmpDocumentTypeId = null;
          } else {
            _tmpDocumentTypeId = _cursor.getString(_cursorIndexOfDocumentTypeId);
          }
          final String _tmpEkmLief;
          if (_cursor.isNull(_cursorIndexOfEkmLief)) {
            _tmpEkmLief = null;
          } else {
            _tmpEkmLief = _cursor.getString(_cursorIndexOfEkmLief);
          }
          final String _tmpDocDesc;
          if (_cursor.isNull(_cursorIndexOfDocDesc)) {
            _tmpDocDesc = null;
          } else {
            _tmpDocDesc = _cursor.getString(_cursorIndexOfDocDesc);
          }
          final String _tmpFileBelegnr;
          if (_cursor.isNull(_cursorIndexOfFileBelegnr)) {
            _tmpFileBelegnr = null;
          } else {
            _tmpFileBelegnr = _cursor.getString(_cursorIndexOfFileBelegnr);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfFileCreateDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfFileCreateDate);
          }
          final DateTime _tmpFileCreateDate;
          _tmpFileCreateDate = __dateTimeConverter.fromTimestamp(_tmp);
          final String _tmpFileCreater;
          if (_cursor.isNull(_cursorIndexOfFileCreater)) {
            _tmpFileCreater = null;
          } else {
            _tmpFileCreater = _cursor.getString(_cursorIndexOfFileCreater);
          }
          final String _tmpDocumentId;
          if (_cursor.isNull(_cursorIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
          }
          final String _tmpFileId;
          if (_cursor.isNull(_cursorIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
          }
          final String _tmpFileDesc;
          if (_cursor.isNull(_cursorIndexOfFileDesc)) {
            _tmpFileDesc = null;
          } else {
            _tmpFileDesc = _cursor.getString(_cursorIndexOfFileDesc);
          }
          final String _tmpEkmPos;
          if (_cursor.isNull(_cursorIndexOfEkmPos)) {
            _tmpEkmPos = null;
          } else {
            _tmpEkmPos = _cursor.getString(_cursorIndexOfEkmPos);
          }
          final String _tmpDocumentTypeName;
          if (_cursor.isNull(_cursorIndexOfDocumentTypeName)) {
            _tmpDocumentTypeName = null;
          } else {
            _tmpDocumentTypeName = _cursor.getString(_cursorIndexOfDocumentTypeName);
          }
          final String _tmpDocFileId;
          if (_cursor.isNull(_cursorIndexOfDocFileId)) {
            _tmpDocFileId = null;
          } else {
            _tmpDocFileId = _cursor.getString(_cursorIndexOfDocFileId);
          }
          final String _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          final DocumentStatus _tmpProgress;
          _tmpProgress = __DocumentStatus_stringToEnum(_cursor.getString(_cursorIndexOfProgress));
          final String _tmpWorkManagerId;
          if (_cursor.isNull(_cursorIndexOfWorkManagerId)) {
            _tmpWorkManagerId = null;
          } else {
            _tmpWorkManagerId = _cursor.getString(_cursorIndexOfWorkManagerId);
          }
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpSupplier;
          if (_cursor.isNull(_cursorIndexOfSupplier)) {
            _tmpSupplier = null;
          } else {
            _tmpSupplier = _cursor.getString(_cursorIndexOfSupplier);
          }
          _item = new Document(_tmpFileExt,_tmpFileUrl,_tmpDocumentType,_tmpDocumentTypeId,_tmpEkmLief,_tmpDocDesc,_tmpFileBelegnr,_tmpFileCreateDate,_tmpFileCreater,_tmpDocumentId,_tmpFileId,_tmpFileDesc,_tmpEkmPos,_tmpDocumentTypeName,_tmpDocFileId,_tmpEventId,_tmpProgress,_tmpWorkManagerId,_tmpFilePath,_tmpSupplier);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the Flow version, the query is released right after the cursor closes, because it
        // is used only once.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking read of every row in the table, regardless of event, mapped in the same way as the
  // event query.
  @Override
  public List<Document> getAllDocuments() {
    final String _sql = "SELECT * FROM Document";
    // Zero bind arguments, since this SELECT has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
        final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
        final int _cursorIndexOfDocumentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeId");
        final int _cursorIndexOfEkmLief = CursorUtil.getColumnIndexOrThrow(_cursor, "ekmLief");
        final int _cursorIndexOfDocDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "docDesc");
        final int _cursorIndexOfFileBelegnr = CursorUtil.getColumnIndexOrThrow(_cursor, "fileBelegnr");
        final int _cursorIndexOfFileCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreateDate");
        final int _cursorIndexOfFileCreater = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreater");
        final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
        final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
        final int _cursorIndexOfFileDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDesc");
        final int _cursorIndexOfEkmPos = CursorUtil.getColumnIndexOrThrow(_cursor, "ekmPos");
        final int _cursorIndexOfDocumentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeName");
        final int _cursorIndexOfDocFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "docFileid");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfWorkManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workManagerId");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier");
        final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Document _item;
          final FileExtension _tmpFileExt;
          _tmpFileExt = __FileExtension_stringToEnum(_cursor.getString(_cursorIndexOfFileExt));
          final String _tmpFileUrl;
          if (_cursor.isNull(_cursorIndexOfFileUrl)) {
            _tmpFileUrl = null;
          } else {
            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
          }
          final String _tmpDocumentType;
          if (_cursor.isNull(_cursorIndexOfDocumentType)) {
            _tmpDocumentType = null;
          } else {
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
          }
          final String _tmpDocumentTypeId;
          if (_cursor.isNull(_cursorIndexOfDocumentTypeId)) {
            _tmpDocumentTypeId = null;
          } else {
            _tmpDocumentTypeId = _cursor.getString(_cursorIndexOfDocumentTypeId);
          }
          final String _tmpEkmLief;
          if (_cursor.isNull(_cursorIndexOfEkmLief)) {
            _tmpEkmLief = null;
          } else {
            _tmpEkmLief = _cursor.getString(_cursorIndexOfEkmLief);
          }
          final String _tmpDocDesc;
          if (_cursor.isNull(_cursorIndexOfDocDesc)) {
            _tmpDocDesc = null;
          } else {
            _tmpDocDesc = _cursor.getString(_cursorIndexOfDocDesc);
          }
          final String _tmpFileBelegnr;
          if (_cursor.isNull(_cursorIndexOfFileBelegnr)) {
            _tmpFileBelegnr = null;
          } else {
            _tmpFileBelegnr = _cursor.getString(_cursorIndexOfFileBelegnr);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfFileCreateDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfFileCreateDate);
          }
          final DateTime _tmpFileCreateDate;
          _tmpFileCreateDate = __dateTimeConverter.fromTimestamp(_tmp);
          final String _tmpFileCreater;
          if (_cursor.isNull(_cursorIndexOfFileCreater)) {
            _tmpFileCreater = null;
          } else {
            _tmpFileCreater = _cursor.getString(_cursorIndexOfFileCreater);
          }
          final String _tmpDocumentId;
          if (_cursor.isNull(_cursorIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
          }
          final String _tmpFileId;
          if (_cursor.isNull(_cursorIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
          }
          final String _tmpFileDesc;
          if (_cursor.isNull(_cursorIndexOfFileDesc)) {
            _tmpFileDesc = null;
          } else {
            _tmpFileDesc = _cursor.getString(_cursorIndexOfFileDesc);
          }
          final String _tmpEkmPos;
          if (_cursor.isNull(_cursorIndexOfEkmPos)) {
            _tmpEkmPos = null;
          } else {
            _tmpEkmPos = _cursor.getString(_cursorIndexOfEkmPos);
          }
          final String _tmpDocumentTypeName;
          if (_cursor.isNull(_cursorIndexOfDocumentTypeName)) {
            _tmpDocumentTypeName = null;
          } else {
            _tmpDocumentTypeName = _cursor.getString(_cursorIndexOfDocumentTypeName);
          }
          final String _tmpDocFileId;
          if (_cursor.isNull(_cursorIndexOfDocFileId)) {
            _tmpDocFileId = null;
          } else {
            _tmpDocFileId = _cursor.getString(_cursorIndexOfDocFileId);
          }
          final String _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          final DocumentStatus _tmpProgress;
          _tmpProgress = __DocumentStatus_stringToEnum(_cursor.getString(_cursorIndexOfProgress));
          final String _tmpWorkManagerId;
          if (_cursor.isNull(_cursorIndexOfWorkManagerId)) {
            _tmpWorkManagerId = null;
          } else {
            _tmpWorkManagerId = _cursor.getString(_cursorIndexOfWorkManagerId);
          }
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpSupplier;
          if (_cursor.isNull(_cursorIndexOfSupplier)) {
            _tmpSupplier = null;
          } else {
            _tmpSupplier = _cursor.getString(_cursorIndexOfSupplier);
          }
          _item = new Document(_tmpFileExt,_tmpFileUrl,_tmpDocumentType,_tmpDocumentTypeId,_tmpEkmLief,_tmpDocDesc,_tmpFileBelegnr,_tmpFileCreateDate,_tmpFileCreater,_tmpDocumentId,_tmpFileId,_tmpFileDesc,_tmpEkmPos,_tmpDocumentTypeName,_tmpDocFileId,_tmpEventId,_tmpProgress,_tmpWorkManagerId,_tmpFilePath,_tmpSupplier);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup of one document by eventId and docFileid; it returns null when no row matches.
  @Override
  public Document getDocument(final String eventId, final String docId) {
    // The two placeholders take eventId first and then docFileid, matching the bind indexes 1 and
    // 2 below.
    final String _sql = "SELECT * FROM Document WHERE eventId == ? AND docFileid == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 2;
    if (docId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "fileExt");
        final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
        final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
        final int _cursorIndexOfDocumentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeId");
        final int _cursorIndexOfEkmLief = CursorUtil.getColumnIndexOrThrow(_cursor, "ekmLief");
        final int _cursorIndexOfDocDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "docDesc");
        final int _cursorIndexOfFileBelegnr = CursorUtil.getColumnIndexOrThrow(_cursor, "fileBelegnr");
        final int _cursorIndexOfFileCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreateDate");
        final int _cursorIndexOfFileCreater = CursorUtil.getColumnIndexOrThrow(_cursor, "fileCreater");
        final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
        final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
        final int _cursorIndexOfFileDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDesc");
        final int _cursorIndexOfEkmPos = CursorUtil.getColumnIndexOrThrow(_cursor, "ekmPos");
        final int _cursorIndexOfDocumentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentTypeName");
        final int _cursorIndexOfDocFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "docFileid");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfWorkManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workManagerId");
        final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
        final int _cursorIndexOfSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier");
        final Document _result;
        // Only the first row is mapped. If several rows share the pair, the others are ignored;
        // with none, moveToFirst is false and the result is null.
        if(_cursor.moveToFirst()) {
          final FileExtension _tmpFileExt;
          _tmpFileExt = __FileExtension_stringToEnum(_cursor.getString(_cursorIndexOfFileExt));
          final String _tmpFileUrl;
          if (_cursor.isNull(_cursorIndexOfFileUrl)) {
            _tmpFileUrl = null;
          } else {
            _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
          }
          final String _tmpDocumentType;
          if (_cursor.isNull(_cursorIndexOfDocumentType)) {
            _tmpDocumentType = null;
          } else {
            _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
          }
          final String _tmpDocumentTypeId;
          if (_cursor.isNull(_cursorIndexOfDocumentTypeId)) {
            _tmpDocumentTypeId = null;
          } else {
            _tmpDocumentTypeId = _cursor.getString(_cursorIndexOfDocumentTypeId);
          }
          final String _tmpEkmLief;
          if (_cursor.isNull(_cursorIndexOfEkmLief)) {
            _tmpEkmLief = null;
          } else {
            _tmpEkmLief = _cursor.getString(_cursorIndexOfEkmLief);
          }
          final String _tmpDocDesc;
          if (_cursor.isNull(_cursorIndexOfDocDesc)) {
            _tmpDocDesc = null;
          } else {
            _tmpDocDesc = _cursor.getString(_cursorIndexOfDocDesc);
          }
          final String _tmpFileBelegnr;
          if (_cursor.isNull(_cursorIndexOfFileBelegnr)) {
            _tmpFileBelegnr = null;
          } else {
            _tmpFileBelegnr = _cursor.getString(_cursorIndexOfFileBelegnr);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfFileCreateDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfFileCreateDate);
          }
          final DateTime _tmpFileCreateDate;
          _tmpFileCreateDate = __dateTimeConverter.fromTimestamp(_tmp);
          final String _tmpFileCreater;
          if (_cursor.isNull(_cursorIndexOfFileCreater)) {
            _tmpFileCreater = null;
          } else {
            _tmpFileCreater = _cursor.getString(_cursorIndexOfFileCreater);
          }
          final String _tmpDocumentId;
          if (_cursor.isNull(_cursorIndexOfDocumentId)) {
            _tmpDocumentId = null;
          } else {
            _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
          }
          final String _tmpFileId;
          if (_cursor.isNull(_cursorIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
          }
          final String _tmpFileDesc;
          if (_cursor.isNull(_cursorIndexOfFileDesc)) {
            _tmpFileDesc = null;
          } else {
            _tmpFileDesc = _cursor.getString(_cursorIndexOfFileDesc);
          }
          final String _tmpEkmPos;
          if (_cursor.isNull(_cursorIndexOfEkmPos)) {
            _tmpEkmPos = null;
          } else {
            _tmpEkmPos = _cursor.getString(_cursorIndexOfEkmPos);
          }
          final String _tmpDocumentTypeName;
          if (_cursor.isNull(_cursorIndexOfDocumentTypeName)) {
            _tmpDocumentTypeName = null;
          } else {
            _tmpDocumentTypeName = _cursor.getString(_cursorIndexOfDocumentTypeName);
          }
          final String _tmpDocFileId;
          if (_cursor.isNull(_cursorIndexOfDocFileId)) {
            _tmpDocFileId = null;
          } else {
            _tmpDocFileId = _cursor.getString(_cursorIndexOfDocFileId);
          }
          final String _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          final DocumentStatus _tmpProgress;
          _tmpProgress = __DocumentStatus_stringToEnum(_cursor.getString(_cursorIndexOfProgress));
          final String _tmpWorkManagerId;
          if (_cursor.isNull(_cursorIndexOfWorkManagerId)) {
            _tmpWorkManagerId = null;
          } else {
            _tmpWorkManagerId = _cursor.getString(_cursorIndexOfWorkManagerId);
          }
          final String _tmpFilePath;
          if (_cursor.isNull(_cursorIndexOfFilePath)) {
            _tmpFilePath = null;
          } else {
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
          }
          final String _tmpSupplier;
          if (_cursor.isNull(_cursorIndexOfSupplier)) {
            _tmpSupplier = null;
          } else {
            _tmpSupplier = _cursor.getString(_cursorIndexOfSupplier);
          }
          _result = new Document(_tmpFileExt,_tmpFileUrl,_tmpDocumentType,_tmpDocumentTypeId,_tmpEkmLief,_tmpDocDesc,_tmpFileBelegnr,_tmpFileCreateDate,_tmpFileCreater,_tmpDocumentId,_tmpFileId,_tmpFileDesc,_tmpEkmPos,_tmpDocumentTypeName,_tmpDocFileId,_tmpEventId,_tmpProgress,_tmpWorkManagerId,_tmpFilePath,_tmpSupplier);
        } else {
          // A miss is not an error: the transaction is still marked successful and null is
          // returned to the caller.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converter classes that must be supplied to the database, because the date converter
  // is created directly at field initialisation.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a FileExtension to the text stored in the fileExt column; a null input gives null, which
  // the insert and update binds never pass in because they check for null first.
  private String __FileExtension_enumToString(final FileExtension _value) {
    if (_value == null) {
      return null;
    }
    // Each constant maps to its own name, for example IMAGE becomes "IMAGE". A constant added to
    // FileExtension without a case here reaches the default branch and makes inserts and updates
    // throw.
    switch (_value) {
      case PDF: return "PDF";
      case IMAGE: return "IMAGE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Maps a DocumentStatus to the text stored in the progress column, using the constant name for
  // each of the seven cases listed.
  private String __DocumentStatus_enumToString(final DocumentStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case NONE: return "NONE";
      case UPLOADING: return "UPLOADING";
      case UPLOADING_ERROR: return "UPLOADING_ERROR";
      case IN_PROGRESS: return "IN_PROGRESS";
      case PRESENT_ERROR: return "PRESENT_ERROR";
      case DOWNLOAD_FINISHED: return "DOWNLOAD_FINISHED";
      case DOWNLOAD_STARTED: return "DOWNLOAD_STARTED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of the FileExtension mapping, used on every read; a NULL column returns null rather
  // than throwing.
  private FileExtension __FileExtension_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    // Matching is exact and case-sensitive: "pdf" is not "PDF" and reaches the default branch,
    // which throws IllegalArgumentException.
    switch (_value) {
      case "PDF": return FileExtension.PDF;
      case "IMAGE": return FileExtension.IMAGE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverse of the DocumentStatus mapping for the progress column; null passes through as null.
  private DocumentStatus __DocumentStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    // Any stored text outside these seven names, for example one written under a renamed constant,
    // throws and aborts the whole read that hit it.
    switch (_value) {
      case "NONE": return DocumentStatus.NONE;
      case "UPLOADING": return DocumentStatus.UPLOADING;
      case "UPLOADING_ERROR": return DocumentStatus.UPLOADING_ERROR;
      case "IN_PROGRESS": return DocumentStatus.IN_PROGRESS;
      case "PRESENT_ERROR": return DocumentStatus.PRESENT_ERROR;
      case "DOWNLOAD_FINISHED": return DocumentStatus.DOWNLOAD_FINISHED;
      case "DOWNLOAD_STARTED": return DocumentStatus.DOWNLOAD_STARTED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
