/*
 * Stores and loads GraphUser rows in a Room database. A prepared INSERT OR REPLACE adapter writes
 * all thirteen columns, and a LIKE query reads one user back by mail. The constructor builds the
 * insertion adapter once over the shared RoomDatabase, and insertUser reuses it inside a
 * transaction. getUserByMail takes a pooled query from Room on each call. Both public operations
 * run through CoroutinesRoom, so callers suspend rather than block. Only businessPhones and
 * isGeneralSupport change shape on the way in and out: the list passes through
 * StringListConverter, and the flag becomes the integer 1, 0 or NULL.
 */
package de.valvonor.kuechen.core.modules.users.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.database.converters.StringListConverter;
import de.valvonor.kuechen.core.modules.users.data.GraphUser;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class UsersDao_Impl implements UsersDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertUser call, so the INSERT text and
   * binding rules are set up against the same database each time.
   */
  private final EntityInsertionAdapter<GraphUser> __insertionAdapterOfGraphUser;

  /**
   * One instance serves both directions: list to text when binding column 1, and text back to list
   * when reading businessPhones.
   */
  private final StringListConverter __stringListConverter = new StringListConverter();

  public UsersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGraphUser = new EntityInsertionAdapter<GraphUser>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indexes below, for example businessPhones is 1, id
        // is 4, dataContext is 8 and isGeneralSupport is 13. With OR REPLACE, a row that clashes
        // with an existing one on a unique constraint deletes that row and writes the new one in
        // its place.
        return "INSERT OR REPLACE INTO `GraphUser` (`businessPhones`,`displayName`,`givenName`,`id`,`jobTitle`,`mail`,`mobilePhone`,`dataContext`,`officeLocation`,`preferredLanguage`,`surname`,`userPrincipalName`,`isGeneralSupport`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GraphUser value) {
        // The list is stored as one text value, and a null result from the converter is bound as
        // SQL NULL rather than as an empty string.
        final String _tmp = __stringListConverter.toStringFromStringList(value.getBusinessPhones());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getGivenName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGivenName());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getJobTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getJobTitle());
        }
        if (value.getMail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMail());
        }
        if (value.getMobilePhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobilePhone());
        }
        // The getter getOdataContext feeds the column dataContext, and the read path maps that
        // column back into the same slot.
        if (value.getOdataContext() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOdataContext());
        }
        if (value.getOfficeLocation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOfficeLocation());
        }
        if (value.getPreferredLanguage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPreferredLanguage());
        }
        if (value.getSurname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSurname());
        }
        if (value.getUserPrincipalName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserPrincipalName());
        }
        // The Boolean keeps three states: true binds 1, false binds 0 and null binds NULL, so an
        // unknown flag stays distinct from false.
        final Integer _tmp_1 = value.isGeneralSupport() == null ? null : (value.isGeneralSupport() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insertUser(final GraphUser task, final Continuation<? super Unit> arg1) {
    // The true argument asks Room to run the callable in a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so an exception from insert rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGraphUser.insert(task);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getUserByMail(final String mail, final Continuation<? super GraphUser> arg1) {
    final String _sql = "SELECT * FROM GraphUser WHERE mail like ?";
    // The query object comes from a shared pool with one argument slot. The release call in the
    // finally block below returns it, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mail binds NULL, and NULL LIKE anything is never true, so in that case no row comes
    // back and the result is null.
    if (mail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mail);
    }
    // Lets cancellation of the calling coroutine reach the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GraphUser>() {
      @Override
      public GraphUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order in which SELECT * returns them does not
          // matter. A missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfBusinessPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPhones");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
          final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
          final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
          final int _cursorIndexOfOdataContext = CursorUtil.getColumnIndexOrThrow(_cursor, "dataContext");
          final int _cursorIndexOfOfficeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "officeLocation");
          final int _cursorIndexOfPreferredLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredLanguage");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfUserPrincipalName = CursorUtil.getColumnIndexOrThrow(_cursor, "userPrincipalName");
          final int _cursorIndexOfIsGeneralSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isGeneralSupport");
          final GraphUser _result;
          // Only the first row is mapped. If several stored mails match the pattern, the rest are
          // ignored, and with no rows the method yields null.
          if(_cursor.moveToFirst()) {
            final List<String> _tmpBusinessPhones;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBusinessPhones)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBusinessPhones);
            }
            // The converter receives null for a NULL column and decides what list, if any, that
            // becomes.
            _tmpBusinessPhones = __stringListConverter.fromStringToStringList(_tmp);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpGivenName;
            if (_cursor.isNull(_cursorIndexOfGivenName)) {
              _tmpGivenName = null;
            } else {
              _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpJobTitle;
            if (_cursor.isNull(_cursorIndexOfJobTitle)) {
              _tmpJobTitle = null;
            } else {
              _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle);
            }
            final String _tmpMail;
            if (_cursor.isNull(_cursorIndexOfMail)) {
              _tmpMail = null;
            } else {
              _tmpMail = _cursor.getString(_cursorIndexOfMail);
            }
            final String _tmpMobilePhone;
            if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
              _tmpMobilePhone = null;
            } else {
              _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
            }
            final String _tmpOdataContext;
            if (_cursor.isNull(_cursorIndexOfOdataContext)) {
              _tmpOdataContext = null;
            } else {
              _tmpOdataContext = _cursor.getString(_cursorIndexOfOdataContext);
            }
            final String _tmpOfficeLocation;
            if (_cursor.isNull(_cursorIndexOfOfficeLocation)) {
              _tmpOfficeLocation = null;
            } else {
              _tmpOfficeLocation = _cursor.getString(_cursorIndexOfOfficeLocation);
            }
            final String _tmpPreferredLanguage;
            if (_cursor.isNull(_cursorIndexOfPreferredLanguage)) {
              _tmpPreferredLanguage = null;
            } else {
              _tmpPreferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
            }
            final String _tmpSurname;
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _tmpSurname = null;
            } else {
              _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            }
            final String _tmpUserPrincipalName;
            if (_cursor.isNull(_cursorIndexOfUserPrincipalName)) {
              _tmpUserPrincipalName = null;
            } else {
              _tmpUserPrincipalName = _cursor.getString(_cursorIndexOfUserPrincipalName);
            }
            final Boolean _tmpIsGeneralSupport;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsGeneralSupport)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsGeneralSupport);
            }
            // Any nonzero integer reads back as true, so 1 gives true, 0 gives false and NULL
            // gives null, which reverses the binding in the insertion adapter.
            _tmpIsGeneralSupport = _tmp_1 == null ? null : ( _tmp_1 != 0);
            // The argument order must match GraphUser's constructor, and the dataContext value
            // goes into the odataContext slot.
            _result = new GraphUser(_tmpBusinessPhones,_tmpDisplayName,_tmpGivenName,_tmpId,_tmpJobTitle,_tmpMail,_tmpMobilePhone,_tmpOdataContext,_tmpOfficeLocation,_tmpPreferredLanguage,_tmpSurname,_tmpUserPrincipalName,_tmpIsGeneralSupport);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled statement released second. Both steps run
          // even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * The list is empty because the only converter used, StringListConverter, is created directly in
   * the field above rather than supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
