/*
 * Implements QuestionnaireDao on a Room database: one insertion adapter writes a Questionnaire as
 * a row, and two queries read rows back as Kotlin flows. Both directions convert the items and
 * typeSet lists through the same two converter instances. Each read flow watches the Questionnaire
 * table, so later writes make Room re-run the query and emit the new result. The insert suspends
 * on its continuation and runs inside a database transaction.
 */
package de.valvonor.kuechen.core.modules.questionnaire.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.database.converters.QuestionItemListConverter;
import de.valvonor.kuechen.core.modules.database.converters.QuestionTypeSetListConverter;
import de.valvonor.kuechen.core.modules.questionnaire.data.QuestionItem;
import de.valvonor.kuechen.core.modules.questionnaire.data.QuestionTypeSet;
import de.valvonor.kuechen.core.modules.questionnaire.data.Questionnaire;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads and writes the Questionnaire table, one row per context. items and typeSet are stored as
 * JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionnaireDao_Impl implements QuestionnaireDao {
  // Database that every query, flow and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertionAdapter<Questionnaire> __insertionAdapterOfQuestionnaire;

  // Converter instances are shared by the write path in bind and by both read paths.
  private final QuestionItemListConverter __questionItemListConverter = new QuestionItemListConverter();

  private final QuestionTypeSetListConverter __questionTypeSetListConverter = new QuestionTypeSetListConverter();

  public QuestionnaireDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionnaire = new EntityInsertionAdapter<Questionnaire>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that conflicts with a stored one replace it instead of
        // throwing. The three placeholders are filled by bind below, in column order.
        return "INSERT OR REPLACE INTO `Questionnaire` (`context`,`items`,`typeSet`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Questionnaire value) {
        // Placeholder indices start at 1. A null context binds SQL NULL because bindString is not
        // given null here.
        if (value.getContext() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContext());
        }
        // The list is turned into one string by the converter. If the converter returns null, the
        // column is stored as NULL.
        final String _tmp = __questionItemListConverter.toStringFromStringList(value.getItems());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __questionTypeSetListConverter.toStringFromStringList(value.getTypeSet());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public Flow<Questionnaire> getQuestionnaireFlow(final String context) {
    // LIMIT 1 keeps at most the first matching row.
    final String _sql = "SELECT * FROM questionnaire WHERE context = ? LIMIT 1";
    // Acquires a pooled statement with one argument slot. It is reused on every emission and
    // returned to the pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null context binds NULL, and in SQL "context = NULL" matches no row, so such a flow emits
    // null.
    if (context == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, context);
    }
    // false means the query does not run in a transaction. The table name array tells Room which
    // table changes re-trigger this query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Questionnaire"}, new Callable<Questionnaire>() {
      @Override
      public Questionnaire call() throws Exception {
        // Runs a fresh query for each emission. The cursor is closed in finally even when
        // conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Throws if a column is missing, instead of handing -1 indexes to the reads below.
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfTypeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSet");
          final Questionnaire _result;
          // With no matching row the flow emits null rather than throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpContext;
            if (_cursor.isNull(_cursorIndexOfContext)) {
              _tmpContext = null;
            } else {
              _tmpContext = _cursor.getString(_cursorIndexOfContext);
            }
            final List<QuestionItem> _tmpItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItems);
            }
            // A NULL column reaches the converter as null, and the converter's result for null
            // becomes the list.
            _tmpItems = __questionItemListConverter.fromStringToStringList(_tmp);
            final List<QuestionTypeSet> _tmpTypeSet;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTypeSet)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTypeSet);
            }
            _tmpTypeSet = __questionTypeSetListConverter.fromStringToStringList(_tmp_1);
            _result = new Questionnaire(_tmpContext,_tmpItems,_tmpTypeSet);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once this callable is garbage-collected, since every emission
      // of the flow needs the bound statement until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Questionnaire>> getAllQuestionnaireFlow() {
    final String _sql = "SELECT * FROM questionnaire";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same flow setup as the single-row query, with no arguments to bind.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Questionnaire"}, new Callable<List<Questionnaire>>() {
      @Override
      public List<Questionnaire> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContext = CursorUtil.getColumnIndexOrThrow(_cursor, "context");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfTypeSet = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSet");
          // Pre-sized to the row count. An empty table yields an empty list, never null.
          final List<Questionnaire> _result = new ArrayList<Questionnaire>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once.
          while(_cursor.moveToNext()) {
            final Questionnaire _item;
            final String _tmpContext;
            if (_cursor.isNull(_cursorIndexOfContext)) {
              _tmpContext = null;
            } else {
              _tmpContext = _cursor.getString(_cursorIndexOfContext);
            }
            final List<QuestionItem> _tmpItems;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfItems);
            }
            _tmpItems = __questionItemListConverter.fromStringToStringList(_tmp);
            final List<QuestionTypeSet> _tmpTypeSet;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTypeSet)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTypeSet);
            }
            _tmpTypeSet = __questionTypeSetListConverter.fromStringToStringList(_tmp_1);
            _item = new Questionnaire(_tmpContext,_tmpItems,_tmpTypeSet);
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
  public Object insert(final Questionnaire events, final Continuation<? super Unit> continuation) {
    // true marks the work as transactional for Room's execution. The continuation resumes the
    // caller with Unit when the insert finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuestionnaire.insert(events);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // An empty list says no converter has to be supplied from outside, because both are created as
  // fields here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
