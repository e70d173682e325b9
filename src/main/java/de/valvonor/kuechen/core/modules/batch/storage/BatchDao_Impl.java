/*
 * Persists contacts per event as flat rows: each contact carries a user record whose 23 fields, an
 * optional presence and an event id are spread over 26 columns. Writes go through the insert
 * adapter, which flattens user and presence in column order; both reads rebuild the nested objects
 * by looking up each column by name. getEventContact reads one row on the caller's thread, while
 * getEventContacts and insert suspend and run through Room's coroutine support. The three
 * list-valued user fields pass through the two converter fields, and presence availability passes
 * through the private enum helpers at the end of the class.
 */
package de.valvonor.kuechen.core.modules.batch.storage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.valvonor.kuechen.core.modules.auth.data.Identity;
import de.valvonor.kuechen.core.modules.auth.data.Office365User;
import de.valvonor.kuechen.core.modules.batch.data.BatchContact;
import de.valvonor.kuechen.core.modules.batch.data.BatchContactPresence;
import de.valvonor.kuechen.core.modules.batch.data.PresenceType;
import de.valvonor.kuechen.core.modules.database.converters.IdentitiesListConverter;
import de.valvonor.kuechen.core.modules.database.converters.StringListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes the BatchContact table, one row per contact and event. The user's fields and the
 * presence are stored in the row's own columns; imageUrl is not stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BatchDao_Impl implements BatchDao {
  // Database that owns the table; the adapter, the delete statement and every query below are tied
  // to it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert call, so the insert SQL is compiled
  // only once per statement reuse.
  private final EntityInsertionAdapter<BatchContact> __insertionAdapterOfBatchContact;

  // Shared statement for the full-table delete; it is acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBatchContacts;

  // Shared by businessPhones and responsibilities, both in the binder and in both readers, so the
  // text format for a string list is the same for both columns.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Converts the identities list to and from one text column; write and read must use the same
  // instance type so the stored format round-trips.
  private final IdentitiesListConverter __identitiesListConverter = new IdentitiesListConverter();

  public BatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatchContact = new EntityInsertionAdapter<BatchContact>(__db) {
      @Override
      public String createQuery() {
        // The 26 placeholders follow this column list, and the bind indices below must keep the
        // same order. Adding a column means updating this list, the placeholder count and every
        // index after it.
        return "INSERT OR REPLACE INTO `BatchContact` (`contactId`,`city`,`country`,`department`,`displayName`,`givenName`,`jobTitle`,`mail`,`mailNickname`,`postalCode`,`state`,`streetAddress`,`surname`,`businessPhones`,`companyName`,`employeeOrgData`,`employeeType`,`mobilePhone`,`officeLocation`,`userType`,`responsibilities`,`identities`,`photo`,`contactPresenceId`,`availability`,`eventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BatchContact value) {
        // The user is read without a null check, so every contact passed to insert must carry one.
        final Office365User _tmpUser = value.getUser();
        // Column 1 takes the user's id, which the table names contactId; the readers map it back
        // to the user's id, not to a field of the contact.
        if (_tmpUser.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpUser.getId());
        }
        // Each plain text field follows the same rule: a null field is bound as SQL NULL, anything
        // else as its text, so empty strings and nulls stay distinct in storage.
        if (_tmpUser.getCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpUser.getCity());
        }
        if (_tmpUser.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpUser.getCountry());
        }
        if (_tmpUser.getDepartment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpUser.getDepartment());
        }
        if (_tmpUser.getDisplayName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpUser.getDisplayName());
        }
        if (_tmpUser.getGivenName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpUser.getGivenName());
        }
        if (_tmpUser.getJobTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpUser.getJobTitle());
        }
        if (_tmpUser.getMail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmpUser.getMail());
        }
        if (_tmpUser.getMailNickname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmpUser.getMailNickname());
        }
        if (_tmpUser.getPostalCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmpUser.getPostalCode());
        }
        if (_tmpUser.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmpUser.getState());
        }
        if (_tmpUser.getStreetAddress() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpUser.getStreetAddress());
        }
        if (_tmpUser.getSurname() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpUser.getSurname());
        }
        // The phone list is stored as one text value made by the converter; a null result from the
        // converter becomes SQL NULL.
        final String _tmp = __stringListConverter.toStringFromStringList(_tmpUser.getBusinessPhones());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (_tmpUser.getCompanyName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpUser.getCompanyName());
        }
        if (_tmpUser.getEmployeeOrgData() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmpUser.getEmployeeOrgData());
        }
        if (_tmpUser.getEmployeeType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmpUser.getEmployeeType());
        }
        if (_tmpUser.getMobilePhone() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpUser.getMobilePhone());
        }
        if (_tmpUser.getOfficeLocation() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmpUser.getOfficeLocation());
        }
        if (_tmpUser.getUserType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmpUser.getUserType());
        }
        // Responsibilities use the same string-list converter as business phones, in column 21.
        final String _tmp_1 = __stringListConverter.toStringFromStringList(_tmpUser.getResponsibilities());
        if (_tmp_1 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_1);
        }
        // Identities are stored as a single text value in column 22; what an empty or null list
        // turns into is up to the converter.
        final String _tmp_2 = __identitiesListConverter.toStringFromIdentitiesList(_tmpUser.getIdentities());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
        // The photo is stored as plain text in column 23, the last of the user's columns.
        if (_tmpUser.getPhoto() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmpUser.getPhoto());
        }
        // Presence is optional. With no presence, both of its columns get NULL, which is stored
        // the same as a presence whose id and availability are both null.
        final BatchContactPresence _tmpPresence = value.getPresence();
        if(_tmpPresence != null) {
          if (_tmpPresence.getId() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPresence.getId());
          }
          if (_tmpPresence.getAvailability() == null) {
            stmt.bindNull(25);
          } else {
            // Availability is stored as the constant's name through the helper below, not as an
            // ordinal, so reordering the enum does not change the meaning of stored rows.
            stmt.bindString(25, __PresenceType_enumToString(_tmpPresence.getAvailability()));
          }
        } else {
          // Both presence columns must be bound even when presence is absent, because a reused
          // statement could otherwise still hold values from the previous row.
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // eventId is bound last, at index 26; together with contactId it is what getEventContact
        // filters on.
        if (value.getEventId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEventId());
        }
      }
    };
    this.__preparedStmtOfDeleteBatchContacts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BatchContact";
        return _query;
      }
    };
  }

  @Override
  public void deleteBatchContacts() {
    // Throws when called from inside a suspending transaction, because this delete blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBatchContacts.acquire();
    // The delete runs in its own transaction, so it either removes every row or, on failure, none.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the next delete can reuse the same compiled
      // statement.
      __preparedStmtOfDeleteBatchContacts.release(_stmt);
    }
  }

  @Override
  public BatchContact getEventContact(final String eventId, final String contactId) {
    // Uses equality, not LIKE, so both ids must match exactly. A null argument binds NULL, and =
    // NULL is never true, so it finds no row.
    final String _sql = "SELECT * FROM BatchContact WHERE eventId = ? AND contactId = ?";
    // Two argument slots, bound in order: event id at 1 and contact id at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 2;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the cursor and the pooled query are both freed in the finally
    // block, even when mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name, so the read does not depend on the column order of
      // the table; a missing column throws instead of returning a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
      final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
      final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
      final int _cursorIndexOfMailNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "mailNickname");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfBusinessPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPhones");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfEmployeeOrgData = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeOrgData");
      final int _cursorIndexOfEmployeeType = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeType");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
      final int _cursorIndexOfOfficeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "officeLocation");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfResponsibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibilities");
      final int _cursorIndexOfIdentities = CursorUtil.getColumnIndexOrThrow(_cursor, "identities");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPresenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPresenceId");
      final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final BatchContact _result;
      // Only the first row is used. If several rows share the same event and contact, the rest are
      // ignored, and when no row matches the method returns null.
      if(_cursor.moveToFirst()) {
        final Office365User _tmpUser;
        final String _tmpId;
        // Every text field is read the same way: SQL NULL becomes null and any other value its
        // text, mirroring how the binder wrote it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpDepartment;
        if (_cursor.isNull(_cursorIndexOfDepartment)) {
          _tmpDepartment = null;
        } else {
          _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
        }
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
        final String _tmpMailNickname;
        if (_cursor.isNull(_cursorIndexOfMailNickname)) {
          _tmpMailNickname = null;
        } else {
          _tmpMailNickname = _cursor.getString(_cursorIndexOfMailNickname);
        }
        final String _tmpPostalCode;
        if (_cursor.isNull(_cursorIndexOfPostalCode)) {
          _tmpPostalCode = null;
        } else {
          _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpStreetAddress;
        if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
          _tmpStreetAddress = null;
        } else {
          _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
        }
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        final List<String> _tmpBusinessPhones;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBusinessPhones)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBusinessPhones);
        }
        // A NULL column is passed to the converter as null; which list, if any, comes back for it
        // is up to the converter.
        _tmpBusinessPhones = __stringListConverter.fromStringToStringList(_tmp);
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        final String _tmpEmployeeOrgData;
        if (_cursor.isNull(_cursorIndexOfEmployeeOrgData)) {
          _tmpEmployeeOrgData = null;
        } else {
          _tmpEmployeeOrgData = _cursor.getString(_cursorIndexOfEmployeeOrgData);
        }
        final String _tmpEmployeeType;
        if (_cursor.isNull(_cursorIndexOfEmployeeType)) {
          _tmpEmployeeType = null;
        } else {
          _tmpEmployeeType = _cursor.getString(_cursorIndexOfEmployeeType);
        }
        final String _tmpMobilePhone;
        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
          _tmpMobilePhone = null;
        } else {
          _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
        }
        final String _tmpOfficeLocation;
        if (_cursor.isNull(_cursorIndexOfOfficeLocation)) {
          _tmpOfficeLocation = null;
        } else {
          _tmpOfficeLocation = _cursor.getString(_cursorIndexOfOfficeLocation);
        }
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        final List<String> _tmpResponsibilities;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfResponsibilities)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfResponsibilities);
        }
        _tmpResponsibilities = __stringListConverter.fromStringToStringList(_tmp_1);
        final List<Identity> _tmpIdentities;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIdentities)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfIdentities);
        }
        // Identities go through their own converter, the inverse of the one used when binding
        // column 22.
        _tmpIdentities = __identitiesListConverter.fromStringToIdentitiesList(_tmp_2);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        // Arguments follow the insert columns 1 to 23 in order, with contactId supplying the
        // user's id; a swap here would silently put values into the wrong fields.
        final Office365User _tmpOffice365User = new Office365User(_tmpId,_tmpCity,_tmpCountry,_tmpDepartment,_tmpDisplayName,_tmpGivenName,_tmpJobTitle,_tmpMail,_tmpMailNickname,_tmpPostalCode,_tmpState,_tmpStreetAddress,_tmpSurname,_tmpBusinessPhones,_tmpCompanyName,_tmpEmployeeOrgData,_tmpEmployeeType,_tmpMobilePhone,_tmpOfficeLocation,_tmpUserType,_tmpResponsibilities,_tmpIdentities,_tmpPhoto);
        _tmpUser = _tmpOffice365User;
        final BatchContactPresence _tmpPresence;
        // Presence is rebuilt only when at least one of its two columns is non-null. For example,
        // id NULL and availability GREEN gives a presence with a null id, while both NULL gives no
        // presence at all.
        if (! (_cursor.isNull(_cursorIndexOfPresenceId) && _cursor.isNull(_cursorIndexOfAvailability))) {
          final String _tmpPresenceId;
          if (_cursor.isNull(_cursorIndexOfPresenceId)) {
            _tmpPresenceId = null;
          } else {
            _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
          }
          final PresenceType _tmpAvailability;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAvailability)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfAvailability);
          }
          // Throws IllegalArgumentException when the stored text is none of the four known names,
          // which aborts the whole read.
          _tmpAvailability = __PresenceType_stringToEnum(_tmp_3);
          final BatchContactPresence _tmpBatchContactPresence = new BatchContactPresence(_tmpPresenceId,_tmpAvailability);
          _tmpPresence = _tmpBatchContactPresence;
        } else {
          _tmpPresence = null;
        }
        // eventId is read last and placed on the contact itself, not on the user.
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _result = new BatchContact(_tmpUser,_tmpPresence,_tmpEventId);
      } else {
        // No matching row yields null rather than an exception, so callers must handle a missing
        // contact.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getEventContacts(final String eventId, final Continuation<? super List<BatchContact>> continuation) {
    final String _sql = "SELECT * FROM BatchContact WHERE eventId = ?";
    // One argument slot for the event id; a null id binds NULL and so matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // The cancellation signal lets Room abort the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction; the pooled query is released inside the callable
    // because this query runs only once.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BatchContact>>() {
      @Override
      public List<BatchContact> call() throws Exception {
        // Opens the cursor on the thread Room picks for the coroutine, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "department");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenName");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
          final int _cursorIndexOfMail = CursorUtil.getColumnIndexOrThrow(_cursor, "mail");
          final int _cursorIndexOfMailNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "mailNickname");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "streetAddress");
          final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfBusinessPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPhones");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfEmployeeOrgData = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeOrgData");
          final int _cursorIndexOfEmployeeType = CursorUtil.getColumnIndexOrThrow(_cursor, "employeeType");
          final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
          final int _cursorIndexOfOfficeLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "officeLocation");
          final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
          final int _cursorIndexOfResponsibilities = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibilities");
          final int _cursorIndexOfIdentities = CursorUtil.getColumnIndexOrThrow(_cursor, "identities");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfPresenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPresenceId");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          // Presizes the list to the row count; no matching rows gives an empty list, never null.
          final List<BatchContact> _result = new ArrayList<BatchContact>(_cursor.getCount());
          // Each row is mapped the same way as in the single-row read, field by field and with the
          // same null handling.
          while(_cursor.moveToNext()) {
            final BatchContact _item;
            final Office365User _tmpUser;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final String _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            }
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
            final String _tmpMailNickname;
            if (_cursor.isNull(_cursorIndexOfMailNickname)) {
              _tmpMailNickname = null;
            } else {
              _tmpMailNickname = _cursor.getString(_cursorIndexOfMailNickname);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpStreetAddress;
            if (_cursor.isNull(_cursorIndexOfStreetAddress)) {
              _tmpStreetAddress = null;
            } else {
              _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
            }
            final String _tmpSurname;
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _tmpSurname = null;
            } else {
              _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            }
            final List<String> _tmpBusinessPhones;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBusinessPhones)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBusinessPhones);
            }
            // Same converter as in the single read; null column text goes through unchanged as
            // null.
            _tmpBusinessPhones = __stringListConverter.fromStringToStringList(_tmp);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpEmployeeOrgData;
            if (_cursor.isNull(_cursorIndexOfEmployeeOrgData)) {
              _tmpEmployeeOrgData = null;
            } else {
              _tmpEmployeeOrgData = _cursor.getString(_cursorIndexOfEmployeeOrgData);
            }
            final String _tmpEmployeeType;
            if (_cursor.isNull(_cursorIndexOfEmployeeType)) {
              _tmpEmployeeType = null;
            } else {
              _tmpEmployeeType = _cursor.getString(_cursorIndexOfEmployeeType);
            }
            final String _tmpMobilePhone;
            if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
              _tmpMobilePhone = null;
            } else {
              _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
            }
            final String _tmpOfficeLocation;
            if (_cursor.isNull(_cursorIndexOfOfficeLocation)) {
              _tmpOfficeLocation = null;
            } else {
              _tmpOfficeLocation = _cursor.getString(_cursorIndexOfOfficeLocation);
            }
            final String _tmpUserType;
            if (_cursor.isNull(_cursorIndexOfUserType)) {
              _tmpUserType = null;
            } else {
              _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
            }
            final List<String> _tmpResponsibilities;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfResponsibilities)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfResponsibilities);
            }
            _tmpResponsibilities = __stringListConverter.fromStringToStringList(_tmp_1);
            final List<Identity> _tmpIdentities;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIdentities)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfIdentities);
            }
            _tmpIdentities = __identitiesListConverter.fromStringToIdentitiesList(_tmp_2);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            // Argument order matches the insert column order 1 to 23, as in the single-row read.
            final Office365User _tmpOffice365User = new Office365User(_tmpId,_tmpCity,_tmpCountry,_tmpDepartment,_tmpDisplayName,_tmpGivenName,_tmpJobTitle,_tmpMail,_tmpMailNickname,_tmpPostalCode,_tmpState,_tmpStreetAddress,_tmpSurname,_tmpBusinessPhones,_tmpCompanyName,_tmpEmployeeOrgData,_tmpEmployeeType,_tmpMobilePhone,_tmpOfficeLocation,_tmpUserType,_tmpResponsibilities,_tmpIdentities,_tmpPhoto);
            _tmpUser = _tmpOffice365User;
            final BatchContactPresence _tmpPresence;
            // Same presence rule as the single-row read; both copies must change together if the
            // presence mapping changes.
            if (! (_cursor.isNull(_cursorIndexOfPresenceId) && _cursor.isNull(_cursorIndexOfAvailability))) {
              final String _tmpPresenceId;
              if (_cursor.isNull(_cursorIndexOfPresenceId)) {
                _tmpPresenceId = null;
              } else {
                _tmpPresenceId = _cursor.getString(_cursorIndexOfPresenceId);
              }
              final PresenceType _tmpAvailability;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAvailability)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfAvailability);
              }
              // An unknown stored availability throws here and fails the whole list, not just this
              // row.
              _tmpAvailability = __PresenceType_stringToEnum(_tmp_3);
              final BatchContactPresence _tmpBatchContactPresence = new BatchContactPresence(_tmpPresenceId,_tmpAvailability);
              _tmpPresence = _tmpBatchContactPresence;
            } else {
              _tmpPresence = null;
            }
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            // Each row becomes one contact; rows for other events are excluded by the query.
            _item = new BatchContact(_tmpUser,_tmpPresence,_tmpEventId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<BatchContact> events, final Continuation<? super Unit> continuation) {
    // true runs the block as a Room transaction on its own dispatcher, so the list is written all
    // at once or not at all.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows that clash on a unique key are replaced, as the INSERT OR REPLACE statement says;
          // an empty list writes nothing.
          __insertionAdapterOfBatchContact.insert(events);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Maps each of the four constants to its own name; null passes through as null so the binder can
  // store SQL NULL instead.
  private String __PresenceType_enumToString(final PresenceType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case GREEN: return "GREEN";
        case YELLOW: return "YELLOW";
        case RED: return "RED";
        case GRAY: return "GRAY";
        // A constant added to PresenceType without a case here makes any insert carrying it throw.
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the helper above. Matching is exact and case-sensitive, so stored text green would
  // throw rather than map to GREEN.
  private PresenceType __PresenceType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "GREEN": return PresenceType.GREEN;
      case "YELLOW": return PresenceType.YELLOW;
      case "RED": return PresenceType.RED;
      case "GRAY": return PresenceType.GRAY;
      // Reached for any text outside the four names; the exception carries the offending value.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
