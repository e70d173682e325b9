/*
 * Backs SetupDao with a RoomDatabase: insert hands a transactional write to Room's coroutine
 * executor, while getSetupConfiguration queries on the calling thread. Both paths share one pair
 * of converter instances, which turn company and serviceapp into strings for binding and back into
 * objects when a row is read. The write uses INSERT OR REPLACE, so a conflicting row is replaced
 * instead of failing, and the read only ever looks at the first row the query returns.
 */
package de.valvonor.kuechen.core.modules.setup.storage;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.database.converters.CompanySetupConverter;
import de.valvonor.kuechen.core.modules.database.converters.ServiceAppConverter;
import de.valvonor.kuechen.core.modules.setup.data.CompanySetup;
import de.valvonor.kuechen.core.modules.setup.data.ExternalConfiguration;
import de.valvonor.kuechen.core.modules.setup.data.ServiceApp;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes the ExternalConfiguration table. company and serviceapp are stored as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SetupDao_Impl implements SetupDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; the bind order must match the
  // three placeholders in createQuery.
  private final EntityInsertionAdapter<ExternalConfiguration> __insertionAdapterOfExternalConfiguration;

  // The same converter objects serve bind on the write path and getSetupConfiguration on the read
  // path, so a change to either converter affects both directions.
  private final CompanySetupConverter __companySetupConverter = new CompanySetupConverter();

  private final ServiceAppConverter __serviceAppConverter = new ServiceAppConverter();

  public SetupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExternalConfiguration = new EntityInsertionAdapter<ExternalConfiguration>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ExternalConfiguration` (`id`,`company`,`serviceapp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExternalConfiguration value) {
        // Parameter indexes start at 1 and follow the column list (id, company, serviceapp); the
        // id is written with bindLong and read back with getInt in getSetupConfiguration.
        stmt.bindLong(1, value.getId());
        final String _tmp = __companySetupConverter.toStringFromCompanySetup(value.getCompany());
        // A null string from the converter is written as SQL NULL, and the read path turns that
        // NULL back into a null string before passing it to the converter.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __serviceAppConverter.toStringFromServiceApp(value.getServiceapp());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insert(final ExternalConfiguration configuration, final Continuation<? super Unit> continuation) {
    // The true flag tells Room this block runs in a transaction; if the insert throws,
    // endTransaction runs without setTransactionSuccessful and the write is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfExternalConfiguration.insert(configuration);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public ExternalConfiguration getSetupConfiguration() {
    final String _sql = "SELECT * FROM ExternalConfiguration LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when a suspending Room transaction is active, so this blocking read is never mixed
    // into one.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfServiceapp = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceapp");
      final ExternalConfiguration _result;
      // An empty table leaves moveToFirst false and the method returns null; with several rows,
      // LIMIT 1 without ORDER BY leaves it to SQLite which row comes back.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final CompanySetup _tmpCompany;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfCompany)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCompany);
        }
        _tmpCompany = __companySetupConverter.fromStringToCompanySetup(_tmp);
        final ServiceApp _tmpServiceapp;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServiceapp)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfServiceapp);
        }
        _tmpServiceapp = __serviceAppConverter.fromStringToServiceApp(_tmp_1);
        _result = new ExternalConfiguration(_tmpId,_tmpCompany,_tmpServiceapp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when a converter throws, so the cursor is closed and the statement goes back to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
