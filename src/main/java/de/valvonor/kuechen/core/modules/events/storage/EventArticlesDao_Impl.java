/*
 * Implements EventArticlesDao on a Room database by storing EventArticlesContainer objects as rows
 * of the EventArticles table. Writes go through an insertion adapter that maps the seven fields of
 * each object onto positional SQL parameters. On the way in, the order type enum becomes text and
 * the position list becomes a string through EventArticleListConverter, and reads undo both steps
 * column by column from a Cursor. The two delete statements are prepared once and lent out per
 * call. insert is a suspending call run through CoroutinesRoom, while the delete and read methods
 * block the calling thread.
 */
package de.valvonor.kuechen.core.modules.events.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.database.converters.EventArticleListConverter;
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer;
import de.valvonor.kuechen.core.modules.events.data.articles.EventOrderType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventArticlesDao_Impl implements EventArticlesDao {
  // The database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Builds and binds the insert statement for each container; only insert uses it.
  private final EntityInsertionAdapter<EventArticlesContainer> __insertionAdapterOfEventArticlesContainer;

  // Shared statement for deleting every row; it is borrowed with acquire and must be handed back
  // with release after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventArticles;

  // Shared statement for deleting by epId, borrowed and handed back the same way as the full
  // delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventArticlesByEpId;

  // A single converter handles orderPosList in both directions, so text written by insert is
  // parsed back by the same mapping when read.
  private final EventArticleListConverter __eventArticleListConverter = new EventArticleListConverter();

  public EventArticlesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventArticlesContainer = new EntityInsertionAdapter<EventArticlesContainer>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint of the table replaces the
        // existing row, so inserting the same articles again overwrites them instead of failing.
        return "INSERT OR REPLACE INTO `EventArticles` (`orderPosType`,`orderPosNumber`,`epId`,`orderPosList`,`articleNumber`,`openCustomerServiceArticleCount`,`openCustomerServiceArticleDeliverable`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventArticlesContainer value) {
        if (value.getOrderPosType() == null) {
          stmt.bindNull(1);
        } else {
          // The enum is stored as its constant name, so GROUP is written as the text "GROUP".
          final String _tmp = __EventOrderType_enumToString(value.getOrderPosType());
          stmt.bindString(1, _tmp);
        }
        if (value.getOrderPosNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderPosNumber());
        }
        if (value.getEpId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpId());
        }
        // The converter may return null for the list, and that null is bound as SQL NULL.
        final String _tmp_1 = __eventArticleListConverter.toStringFromContactList(value.getOrderPosList());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        if (value.getArticleNumber() == null) {
          stmt.bindNull(5);
        } else {
          // articleNumber and the two count fields are bound as long values; the reads take the
          // counts back with getInt.
          stmt.bindLong(5, value.getArticleNumber());
        }
        if (value.getOpenCustomerServiceArticleCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getOpenCustomerServiceArticleCount());
        }
        if (value.getOpenCustomerServiceArticleDeliverable() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOpenCustomerServiceArticleDeliverable());
        }
      }
    };
    this.__preparedStmtOfDeleteEventArticles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM EventArticles";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEventArticlesByEpId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == means the same as =. A null epId binds NULL, and a comparison with NULL
        // never matches, so in that case no rows are deleted.
        final String _query = "DELETE FROM EventArticles WHERE epId == ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<EventArticlesContainer> events,
      final Continuation<? super Unit> arg1) {
    // Passing true asks CoroutinesRoom to run the callable in transaction mode. Together, the
    // Continuation parameter and the Object return let Kotlin call this method as a suspend
    // function.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction. If any bind throws, for example on an enum
        // value it cannot convert, endTransaction runs without the success mark and every row of
        // the batch is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventArticlesContainer.insert(events);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE stands in for the absence of a result value.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void deleteEventArticles() {
    // Fails at once when this blocking method is called while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is released in the finally block, so it can be reused even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventArticles.acquire();
    __db.beginTransaction();
    try {
      // The number of affected rows returned here is discarded, so callers cannot tell whether
      // anything was deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventArticles.release(_stmt);
    }
  }

  @Override
  public void deleteEventArticlesByEpId(final String epId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventArticlesByEpId.acquire();
    // The query has exactly one placeholder, so only index 1 is bound.
    int _argIndex = 1;
    if (epId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, epId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventArticlesByEpId.release(_stmt);
    }
  }

  @Override
  public EventArticlesContainer getEventArticle(final String epId,
      final String articlePosNumber) {
    // A row is chosen only when both epId and orderPosNumber match. A null for either argument
    // binds NULL and matches nothing, so the method then returns null.
    final String _sql = "SELECT * FROM EventArticles WHERE epId == ? AND orderPosNumber == ?";
    // Takes a query object sized for two arguments from Room's pool; it goes back to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (epId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epId);
    }
    _argIndex = 2;
    if (articlePosNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articlePosNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name. getColumnIndexOrThrow throws if a column is
      // missing from the result.
      final int _cursorIndexOfOrderPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosType");
      final int _cursorIndexOfOrderPosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosNumber");
      final int _cursorIndexOfEpId = CursorUtil.getColumnIndexOrThrow(_cursor, "epId");
      final int _cursorIndexOfOrderPosList = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosList");
      final int _cursorIndexOfArticleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "articleNumber");
      final int _cursorIndexOfOpenCustomerServiceArticleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "openCustomerServiceArticleCount");
      final int _cursorIndexOfOpenCustomerServiceArticleDeliverable = CursorUtil.getColumnIndexOrThrow(_cursor, "openCustomerServiceArticleDeliverable");
      final EventArticlesContainer _result;
      // Only the first matching row is mapped and any further matches are ignored. When no row
      // matches, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new EventArticlesContainer();
        final EventOrderType _tmpOrderPosType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfOrderPosType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfOrderPosType);
        }
        // NULL text stays a null type, but text other than "GROUP" or "ITEM" throws
        // IllegalArgumentException and aborts the read.
        _tmpOrderPosType = __EventOrderType_stringToEnum(_tmp);
        _result.setOrderPosType(_tmpOrderPosType);
        final String _tmpOrderPosNumber;
        if (_cursor.isNull(_cursorIndexOfOrderPosNumber)) {
          _tmpOrderPosNumber = null;
        } else {
          _tmpOrderPosNumber = _cursor.getString(_cursorIndexOfOrderPosNumber);
        }
        _result.setOrderPosNumber(_tmpOrderPosNumber);
        final String _tmpEpId;
        if (_cursor.isNull(_cursorIndexOfEpId)) {
          _tmpEpId = null;
        } else {
          _tmpEpId = _cursor.getString(_cursorIndexOfEpId);
        }
        _result.setEpId(_tmpEpId);
        final String _tmpOrderPosList;
        if (_cursor.isNull(_cursorIndexOfOrderPosList)) {
          _tmpOrderPosList = null;
        } else {
          _tmpOrderPosList = _cursor.getString(_cursorIndexOfOrderPosList);
        }
        // The stored text, null included, is handed straight to the converter to rebuild the list.
        _result.setOrderPosList(__eventArticleListConverter.fromStringToContactList(_tmpOrderPosList));
        final Long _tmpArticleNumber;
        if (_cursor.isNull(_cursorIndexOfArticleNumber)) {
          _tmpArticleNumber = null;
        } else {
          _tmpArticleNumber = _cursor.getLong(_cursorIndexOfArticleNumber);
        }
        _result.setArticleNumber(_tmpArticleNumber);
        final Integer _tmpOpenCustomerServiceArticleCount;
        if (_cursor.isNull(_cursorIndexOfOpenCustomerServiceArticleCount)) {
          _tmpOpenCustomerServiceArticleCount = null;
        } else {
          _tmpOpenCustomerServiceArticleCount = _cursor.getInt(_cursorIndexOfOpenCustomerServiceArticleCount);
        }
        _result.setOpenCustomerServiceArticleCount(_tmpOpenCustomerServiceArticleCount);
        final Integer _tmpOpenCustomerServiceArticleDeliverable;
        if (_cursor.isNull(_cursorIndexOfOpenCustomerServiceArticleDeliverable)) {
          _tmpOpenCustomerServiceArticleDeliverable = null;
        } else {
          _tmpOpenCustomerServiceArticleDeliverable = _cursor.getInt(_cursorIndexOfOpenCustomerServiceArticleDeliverable);
        }
        _result.setOpenCustomerServiceArticleDeliverable(_tmpOpenCustomerServiceArticleDeliverable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EventArticlesContainer> getAllEventArticles() {
    final String _sql = "SELECT * FROM EventArticles";
    // Acquired with zero arguments because the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful only after every row has been
    // mapped. An exception during mapping ends the transaction without that mark.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfOrderPosType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosType");
        final int _cursorIndexOfOrderPosNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosNumber");
        final int _cursorIndexOfEpId = CursorUtil.getColumnIndexOrThrow(_cursor, "epId");
        final int _cursorIndexOfOrderPosList = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosList");
        final int _cursorIndexOfArticleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "articleNumber");
        final int _cursorIndexOfOpenCustomerServiceArticleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "openCustomerServiceArticleCount");
        final int _cursorIndexOfOpenCustomerServiceArticleDeliverable = CursorUtil.getColumnIndexOrThrow(_cursor, "openCustomerServiceArticleDeliverable");
        // The list is presized to the row count, so an empty table gives an empty list rather than
        // null.
        final List<EventArticlesContainer> _result = new ArrayList<EventArticlesContainer>(_cursor.getCount());
        // moveToNext starts before the first row, so each row is visited exactly once.
        while(_cursor.moveToNext()) {
          final EventArticlesContainer _item;
          _item = new EventArticlesContainer();
          final EventOrderType _tmpOrderPosType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfOrderPosType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfOrderPosType);
          }
          // The enum rules are the same as in getEventArticle: an unknown text value throws and
          // stops the whole list.
          _tmpOrderPosType = __EventOrderType_stringToEnum(_tmp);
          _item.setOrderPosType(_tmpOrderPosType);
          final String _tmpOrderPosNumber;
          if (_cursor.isNull(_cursorIndexOfOrderPosNumber)) {
            _tmpOrderPosNumber = null;
          } else {
            _tmpOrderPosNumber = _cursor.getString(_cursorIndexOfOrderPosNumber);
          }
          _item.setOrderPosNumber(_tmpOrderPosNumber);
          final String _tmpEpId;
          if (_cursor.isNull(_cursorIndexOfEpId)) {
            _tmpEpId = null;
          } else {
            _tmpEpId = _cursor.getString(_cursorIndexOfEpId);
          }
          _item.setEpId(_tmpEpId);
          final String _tmpOrderPosList;
          if (_cursor.isNull(_cursorIndexOfOrderPosList)) {
            _tmpOrderPosList = null;
          } else {
            _tmpOrderPosList = _cursor.getString(_cursorIndexOfOrderPosList);
          }
          _item.setOrderPosList(__eventArticleListConverter.fromStringToContactList(_tmpOrderPosList));
          final Long _tmpArticleNumber;
          if (_cursor.isNull(_cursorIndexOfArticleNumber)) {
            _tmpArticleNumber = null;
          } else {
            _tmpArticleNumber = _cursor.getLong(_cursorIndexOfArticleNumber);
          }
          _item.setArticleNumber(_tmpArticleNumber);
          final Integer _tmpOpenCustomerServiceArticleCount;
          if (_cursor.isNull(_cursorIndexOfOpenCustomerServiceArticleCount)) {
            _tmpOpenCustomerServiceArticleCount = null;
          } else {
            _tmpOpenCustomerServiceArticleCount = _cursor.getInt(_cursorIndexOfOpenCustomerServiceArticleCount);
          }
          _item.setOpenCustomerServiceArticleCount(_tmpOpenCustomerServiceArticleCount);
          final Integer _tmpOpenCustomerServiceArticleDeliverable;
          if (_cursor.isNull(_cursorIndexOfOpenCustomerServiceArticleDeliverable)) {
            _tmpOpenCustomerServiceArticleDeliverable = null;
          } else {
            _tmpOpenCustomerServiceArticleDeliverable = _cursor.getInt(_cursorIndexOfOpenCustomerServiceArticleDeliverable);
          }
          _item.setOpenCustomerServiceArticleDeliverable(_tmpOpenCustomerServiceArticleDeliverable);
          _result.add(_item);
        }
        // Reached only after the loop has finished without an exception.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The outer finally ends the transaction only after the inner finally has already closed the
      // cursor and released the query.
      __db.endTransaction();
    }
  }

  // Maps GROUP to "GROUP" and ITEM to "ITEM" and passes null through. Any other constant throws,
  // which makes insert fail and roll back its whole batch.
  private String __EventOrderType_enumToString(final EventOrderType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case GROUP: return "GROUP";
        case ITEM: return "ITEM";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // The inverse of __EventOrderType_enumToString, and the two must stay in step. Matching is
  // case-sensitive, so "item" throws while "ITEM" gives ITEM.
  private EventOrderType __EventOrderType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "GROUP": return EventOrderType.GROUP;
      case "ITEM": return EventOrderType.ITEM;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list, so no converter has to be supplied for this DAO; the list converter is
  // created directly in its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
