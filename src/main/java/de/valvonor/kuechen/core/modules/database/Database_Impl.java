/*
 * Defines the SQLite schema behind the abstract Database and hands out the data-access objects
 * that work on it. createOpenHelper wires a RoomOpenHelper delegate that creates fourteen data
 * tables plus room_master_table in a fresh file, checks live tables against an expected column
 * layout after migrations, and forwards create, open and destructive-reset events to callbacks
 * registered on the builder. The invalidation tracker is given the same fourteen table names so
 * observers hear about writes to them. Each DAO accessor builds its implementation on first
 * request and caches it in a volatile field, locking on this database object. clearAllTables
 * empties every data table in one transaction, then checkpoints the write-ahead log and vacuums
 * the file.
 */
package de.valvonor.kuechen.core.modules.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.valvonor.kuechen.core.modules.activeorder.storage.RecordServiceDao;
import de.valvonor.kuechen.core.modules.activeorder.storage.RecordServiceDao_Impl;
import de.valvonor.kuechen.core.modules.activeorder.storage.RetainerReasonDao;
import de.valvonor.kuechen.core.modules.activeorder.storage.RetainerReasonDao_Impl;
import de.valvonor.kuechen.core.modules.activeorder.storage.ServiceErrorReasonDao;
import de.valvonor.kuechen.core.modules.activeorder.storage.ServiceErrorReasonDao_Impl;
import de.valvonor.kuechen.core.modules.activeorder.storage.TransmitDataDao;
import de.valvonor.kuechen.core.modules.activeorder.storage.TransmitDataDao_Impl;
import de.valvonor.kuechen.core.modules.batch.storage.BatchDao;
import de.valvonor.kuechen.core.modules.batch.storage.BatchDao_Impl;
import de.valvonor.kuechen.core.modules.document.storage.DocumentTypesDao;
import de.valvonor.kuechen.core.modules.document.storage.DocumentTypesDao_Impl;
import de.valvonor.kuechen.core.modules.document.storage.DocumentsDao;
import de.valvonor.kuechen.core.modules.document.storage.DocumentsDao_Impl;
import de.valvonor.kuechen.core.modules.events.storage.EventArticlesDao;
import de.valvonor.kuechen.core.modules.events.storage.EventArticlesDao_Impl;
import de.valvonor.kuechen.core.modules.events.storage.EventsDao;
import de.valvonor.kuechen.core.modules.events.storage.EventsDao_Impl;
import de.valvonor.kuechen.core.modules.questionnaire.storage.QuestionnaireDao;
import de.valvonor.kuechen.core.modules.questionnaire.storage.QuestionnaireDao_Impl;
import de.valvonor.kuechen.core.modules.setup.storage.SetupDao;
import de.valvonor.kuechen.core.modules.setup.storage.SetupDao_Impl;
import de.valvonor.kuechen.core.modules.tasks.storage.TasksDao;
import de.valvonor.kuechen.core.modules.tasks.storage.TasksDao_Impl;
import de.valvonor.kuechen.core.modules.tour_numbers.storage.TourNumberDao;
import de.valvonor.kuechen.core.modules.tour_numbers.storage.TourNumberDao_Impl;
import de.valvonor.kuechen.core.modules.users.storage.UsersDao;
import de.valvonor.kuechen.core.modules.users.storage.UsersDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Database whose fourteen fields each cache one DAO implementation; all start null and
 * are filled on first request by the matching accessor below. Unchecked and deprecation warnings
 * are silenced for the whole class, covering the raw collection casts and deprecated library calls
 * made inside it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Cached DAO. It is volatile so that a thread reading it outside the lock sees a fully
  // constructed object once another thread has published it inside synchronized(this); the fields
  // below follow the same rule.
  private volatile BatchDao _batchDao;

  private volatile DocumentTypesDao _documentTypesDao;

  private volatile DocumentsDao _documentsDao;

  // Served by ordersDao(), whose name differs from this type, so search for this field when
  // tracing where EventArticlesDao instances come from.
  private volatile EventArticlesDao _eventArticlesDao;

  private volatile EventsDao _eventsDao;

  private volatile QuestionnaireDao _questionnaireDao;

  private volatile RecordServiceDao _recordServiceDao;

  private volatile RetainerReasonDao _retainerReasonDao;

  // Served by keysDao(), not by an accessor named after ServiceErrorReasonDao.
  private volatile ServiceErrorReasonDao _serviceErrorReasonDao;

  // Served by externalConfigurationDao(); the setup DAO type and the accessor name do not match.
  private volatile SetupDao _setupDao;

  // Served by documentTasksDao(), which returns TasksDao despite its name.
  private volatile TasksDao _tasksDao;

  private volatile TourNumberDao _tourNumberDao;

  private volatile TransmitDataDao _transmitDataDao;

  private volatile UsersDao _usersDao;

  // Builds the helper Room uses for every connection. Nothing is opened here: the returned helper
  // runs the RoomOpenHelper callback the first time a readable or writable database is requested,
  // and that callback then chooses between creating the schema, migrating it or resetting it, and
  // checks the stored identity hash on open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with 48, the schema version this class describes, which is also the
    // target of the last step listed in getAutoMigrations. The two hash strings after the delegate
    // are compared by RoomOpenHelper with the hash stored in room_master_table when the file
    // opens, and the open is refused when neither matches; the first one must equal the value
    // written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(48) {
      // Runs when the file has no schema yet, inside the open helper's create transaction. Every
      // statement uses IF NOT EXISTS, so running it against a file where some tables already exist
      // only adds the missing ones and leaves existing tables and their rows untouched; a table
      // whose columns differ would then only show up in onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Event is keyed by the text id alone. allEventDetailsLoaded is the only column in the
        // whole schema with a DEFAULT clause, so rows inserted without it start at 0; the
        // validator expects exactly that default, so both places must change together. Apart from
        // id and allEventDetailsLoaded, every Event column accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` TEXT NOT NULL, `allEventDetailsLoaded` INTEGER NOT NULL DEFAULT 0, `openCustomerServiceId` TEXT, `openCustomerServiceArticleCount` INTEGER, `openCustomerServiceArticleDeliverable` INTEGER, `eventTaskState` TEXT, `epId` TEXT, `typeId` TEXT, `openCustomerService` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `category` TEXT, `driverKey` TEXT, `driverName` TEXT, `tourKey` TEXT, `tourName` TEXT, `vehicleKey` TEXT, `vehicleName` TEXT, `vehicleNumber` TEXT, `givenName` TEXT, `surname` TEXT, `customerKey` TEXT, `displayName` TEXT, `customerNumber` TEXT, `contactsList` TEXT, `outletNumber` TEXT, `orderKey` TEXT, `orderVehicle` TEXT, `orderNumber` TEXT, `orderNote` TEXT, `eventPaymentDue` REAL, `orderTour` TEXT, `salescity` TEXT, `salescompanyName` TEXT, `salescountry` TEXT, `salesdepartment` TEXT, `salesdisplayName` TEXT, `salesgivenName` TEXT, `salesid` TEXT, `salesjobTitle` TEXT, `salesmail` TEXT, `salesmailNickname` TEXT, `salesofficeLocation` TEXT, `salespostalCode` TEXT, `salesstreetAddress` TEXT, `salessurname` TEXT, `salesuserPrincipalName` TEXT, `salesuserType` TEXT, `customercity` TEXT, `customercompanyName` TEXT, `customercountry` TEXT, `customerdepartment` TEXT, `customerdisplayName` TEXT, `customergivenName` TEXT, `customerid` TEXT, `customerjobTitle` TEXT, `customermail` TEXT, `customermailNickname` TEXT, `customerofficeLocation` TEXT, `customerpostalCode` TEXT, `customerstreetAddress` TEXT, `customersurname` TEXT, `customeruserPrincipalName` TEXT, `customeruserType` TEXT, `coordinates` TEXT, `geoId` TEXT, `country` TEXT, `locality` TEXT, `postalCode` TEXT, `countryCode` TEXT, `streetName` TEXT, `streetNumber` TEXT, `isToday` INTEGER, `additionalText` TEXT, `geoEventOrderId` TEXT, `geoEventId` TEXT, `orderValueGross` REAL, `orderDownPayment` REAL, `orderValueNet` REAL, `orderBalance` REAL, `orderDiscount` REAL, `orderEarlyPaymentDiscount` REAL, `paymentDue` REAL, PRIMARY KEY(`id`))");
        // Document rows are unique per pair of docFileid and eventId, so the same file id can be
        // stored once for each event. progress is the only other required column; the remaining
        // seventeen accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`fileExt` TEXT, `fileUrl` TEXT, `documentType` TEXT, `documentTypeId` TEXT, `ekmLief` TEXT, `docDesc` TEXT, `fileBelegnr` TEXT, `fileCreateDate` INTEGER, `fileCreater` TEXT, `documentId` TEXT, `fileId` TEXT, `fileDesc` TEXT, `ekmPos` TEXT, `documentTypeName` TEXT, `docFileid` TEXT NOT NULL, `eventId` TEXT NOT NULL, `progress` TEXT NOT NULL, `workManagerId` TEXT, `filePath` TEXT, `supplier` TEXT, PRIMARY KEY(`docFileid`, `eventId`))");
        // DocumentType uses a single INTEGER primary key, which SQLite treats as an alias of the
        // rowid; name and description are required text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DocumentType` (`name` TEXT NOT NULL, `id` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // GraphTask rows are keyed by taskId. eventId is nullable and no foreign key ties it to
        // Event, so a task row can exist without a matching event and deleting an event leaves its
        // tasks in place. No table in this schema declares a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GraphTask` (`dataContext` TEXT NOT NULL, `eTag` TEXT NOT NULL, `planId` TEXT NOT NULL, `bucketId` TEXT NOT NULL, `title` TEXT NOT NULL, `orderHint` TEXT NOT NULL, `assigneePriority` TEXT NOT NULL, `percentComplete` INTEGER NOT NULL, `taskId` TEXT NOT NULL, `eventId` TEXT, `taskStatus` TEXT, `activeOrderStep` INTEGER NOT NULL, `paymentDueAvailable` INTEGER NOT NULL, `checkedUnloadingItems` TEXT, `unloadingItemsChecked` INTEGER, `answeredQuestions` TEXT, `acceptanceProtocolChecked` INTEGER NOT NULL, `usingImagesChecked` INTEGER NOT NULL, `hasSomeImagesRecorded` INTEGER, `acceptanceProtocolNote` TEXT, `paymentDueFilled` INTEGER, `paymentDueMethod` TEXT, `paymentDueCash` REAL, `paymentDueRetainer` REAL NOT NULL, `paymentRetainerReason` TEXT, `signatureTermsAndConditionsChecked` INTEGER, `signatureDigitalSignatureChecked` INTEGER, `signatureMarketingChecked` INTEGER, `signatureCustomerEmail` TEXT, `signatureCustomerName` TEXT, `signatureCustomerSignatureImageFilePath` TEXT, `signatureForwarderSignatureImageFilePath` TEXT, `signatureCustomerSignatureDocumentFilePath` TEXT, `signatureForwarderSignatureDocumentFilePath` TEXT, `transmittingStatus` TEXT, `serviceProtocolImages` TEXT, `arrivedAtTheCustomerImages` TEXT, `isDelivery` INTEGER, PRIMARY KEY(`taskId`))");
        // EventArticles lists orderPosNumber before epId, but its primary key is (epId,
        // orderPosNumber); the validator's key positions follow the PRIMARY KEY clause, not the
        // column order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventArticles` (`orderPosType` TEXT, `orderPosNumber` TEXT NOT NULL, `epId` TEXT NOT NULL, `orderPosList` TEXT, `articleNumber` INTEGER, `openCustomerServiceArticleCount` INTEGER, `openCustomerServiceArticleDeliverable` INTEGER, PRIMARY KEY(`epId`, `orderPosNumber`))");
        // RecordService uses the same (epId, orderPosNumber) key as EventArticles, so it holds at
        // most one row per such pair. Its articleNumber column is TEXT, while EventArticles
        // declares a column of that name as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecordService` (`orderPosNumber` TEXT NOT NULL, `epId` TEXT NOT NULL, `errorReasons` TEXT NOT NULL, `internalNote` TEXT, `compliantNote` TEXT NOT NULL, `articleKey` TEXT NOT NULL, `articleNumber` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `components` TEXT, `images` TEXT, PRIMARY KEY(`epId`, `orderPosNumber`))");
        // ServiceErrorReason, like RetainerReason below, keeps a required isSelected flag in each
        // row next to its key, so selection state is stored per reason.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ServiceErrorReason` (`serviceErrorKey` TEXT NOT NULL, `value` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`serviceErrorKey`))");
        // Questionnaire has one row per context, and items and typeSet must both be present.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Questionnaire` (`context` TEXT NOT NULL, `items` TEXT NOT NULL, `typeSet` TEXT NOT NULL, PRIMARY KEY(`context`))");
        // RetainerReason requires an INTEGER sort value, while value and role may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RetainerReason` (`retainerReasonKey` TEXT NOT NULL, `value` TEXT, `role` TEXT, `sort` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`retainerReasonKey`))");
        // TransmitRequest is keyed by the pair (eventId, request), so the whole request text is
        // part of the key: a second insert of the same request for the same event collides with
        // the primary key. response may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TransmitRequest` (`eventId` TEXT NOT NULL, `request` TEXT NOT NULL, `response` TEXT, PRIMARY KEY(`eventId`, `request`))");
        // BatchContact is keyed by (contactId, eventId), so one contact can be stored once per
        // event; every other column is nullable text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BatchContact` (`eventId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `city` TEXT, `country` TEXT, `department` TEXT, `displayName` TEXT, `givenName` TEXT, `jobTitle` TEXT, `mail` TEXT, `mailNickname` TEXT, `postalCode` TEXT, `state` TEXT, `streetAddress` TEXT, `surname` TEXT, `businessPhones` TEXT, `companyName` TEXT, `employeeOrgData` TEXT, `employeeType` TEXT, `mobilePhone` TEXT, `officeLocation` TEXT, `userType` TEXT, `responsibilities` TEXT, `identities` TEXT, `photo` TEXT, `contactPresenceId` TEXT, `availability` TEXT, PRIMARY KEY(`contactId`, `eventId`))");
        // GraphUser is keyed by mail, its only NOT NULL column; id is an ordinary nullable column
        // here and plays no part in uniqueness.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GraphUser` (`businessPhones` TEXT, `displayName` TEXT, `givenName` TEXT, `id` TEXT, `jobTitle` TEXT, `mail` TEXT NOT NULL, `mobilePhone` TEXT, `dataContext` TEXT, `officeLocation` TEXT, `preferredLanguage` TEXT, `surname` TEXT, `userPrincipalName` TEXT, `isGeneralSupport` INTEGER, PRIMARY KEY(`mail`))");
        // ExternalConfiguration has an INTEGER id key and two nullable text columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalConfiguration` (`id` INTEGER NOT NULL, `company` TEXT, `serviceapp` TEXT, PRIMARY KEY(`id`))");
        // TourNumber is keyed by (driverInitial, tourNumber), and all four of its columns are
        // required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TourNumber` (`driverInitial` TEXT NOT NULL, `tourNumber` TEXT NOT NULL, `description` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`driverInitial`, `tourNumber`))");
        // room_master_table holds the stored identity hash. It is not dropped by dropAllTables,
        // not given to the invalidation tracker and not emptied by clearAllTables, so it survives
        // both resets.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for the fixed id, so running creation again
        // overwrites that row instead of adding another. The hash written here must stay identical
        // to the first hash argument given to RoomOpenHelper, or the next open fails the identity
        // check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2217cc7f87b266cf64f44ae74c968a50')");
      }

      // Used when Room resets the file instead of migrating it. It drops the fourteen data tables
      // but leaves room_master_table; RoomOpenHelper then runs createAllTables again, which
      // rewrites the stored hash. Registered callbacks are told of the reset only after every drop
      // has run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Event`");
        db.execSQL("DROP TABLE IF EXISTS `Document`");
        db.execSQL("DROP TABLE IF EXISTS `DocumentType`");
        db.execSQL("DROP TABLE IF EXISTS `GraphTask`");
        db.execSQL("DROP TABLE IF EXISTS `EventArticles`");
        db.execSQL("DROP TABLE IF EXISTS `RecordService`");
        db.execSQL("DROP TABLE IF EXISTS `ServiceErrorReason`");
        db.execSQL("DROP TABLE IF EXISTS `Questionnaire`");
        db.execSQL("DROP TABLE IF EXISTS `RetainerReason`");
        db.execSQL("DROP TABLE IF EXISTS `TransmitRequest`");
        db.execSQL("DROP TABLE IF EXISTS `BatchContact`");
        db.execSQL("DROP TABLE IF EXISTS `GraphUser`");
        db.execSQL("DROP TABLE IF EXISTS `ExternalConfiguration`");
        db.execSQL("DROP TABLE IF EXISTS `TourNumber`");
        // mCallbacks is the list registered on the database builder and may be null when none were
        // added, so it is checked before the index loop; the same guard appears in onCreate and
        // onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each callback gets the connection whose data tables were just dropped; recreation
            // happens afterwards, so a callback here sees only room_master_table left.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and forwards to each registered callback in
      // list order, at a point where all fourteen tables and the master row already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Stores the open connection in mDatabase before initialising the invalidation tracker,
      // because the tracker sets up its change bookkeeping on this same connection. Callbacks run
      // last, so any writes they make are already tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migration steps are applied; DBUtil removes the triggers Room uses to keep
      // full-text tables in sync, so migrations can alter tables without them firing.
      // onPostMigrate below recreates nothing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table's expected layout with what TableInfo.read finds in the live file, in
      // the same order the tables are created. The first mismatch returns an invalid result whose
      // message names the table and its entity class and prints both layouts; RoomOpenHelper turns
      // that into an exception, so tables after it are not checked. Success is reported only when
      // all fourteen match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The initial capacity equals the number of entries put below, 83. A column added to the
        // Event CREATE statement also needs an entry here, otherwise the comparison fails with the
        // new column listed under Found but not under Expected.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(83);
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // means not part of it), default value text and origin. Here id is required and is the
        // first and only key column, matching PRIMARY KEY(`id`).
        _columnsEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text "0" mirrors DEFAULT 0 in the CREATE statement; it is the only non-null
        // default anywhere in this validator, and dropping it on either side makes Event fail
        // validation.
        _columnsEvent.put("allEventDetailsLoaded", new TableInfo.Column("allEventDetailsLoaded", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("openCustomerServiceId", new TableInfo.Column("openCustomerServiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("openCustomerServiceArticleCount", new TableInfo.Column("openCustomerServiceArticleCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("openCustomerServiceArticleDeliverable", new TableInfo.Column("openCustomerServiceArticleDeliverable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("eventTaskState", new TableInfo.Column("eventTaskState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("epId", new TableInfo.Column("epId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("openCustomerService", new TableInfo.Column("openCustomerService", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("driverKey", new TableInfo.Column("driverKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("tourKey", new TableInfo.Column("tourKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("tourName", new TableInfo.Column("tourName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("vehicleKey", new TableInfo.Column("vehicleKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("givenName", new TableInfo.Column("givenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customerKey", new TableInfo.Column("customerKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customerNumber", new TableInfo.Column("customerNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("contactsList", new TableInfo.Column("contactsList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("outletNumber", new TableInfo.Column("outletNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderKey", new TableInfo.Column("orderKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderVehicle", new TableInfo.Column("orderVehicle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderNumber", new TableInfo.Column("orderNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderNote", new TableInfo.Column("orderNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Comparison works on the affinity derived from the declared type, so changing
        // eventPaymentDue or the REAL order amounts further down to INTEGER in only one place
        // breaks validation.
        _columnsEvent.put("eventPaymentDue", new TableInfo.Column("eventPaymentDue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderTour", new TableInfo.Column("orderTour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salescity", new TableInfo.Column("salescity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salescompanyName", new TableInfo.Column("salescompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salescountry", new TableInfo.Column("salescountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesdepartment", new TableInfo.Column("salesdepartment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesdisplayName", new TableInfo.Column("salesdisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesgivenName", new TableInfo.Column("salesgivenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesid", new TableInfo.Column("salesid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesjobTitle", new TableInfo.Column("salesjobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesmail", new TableInfo.Column("salesmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesmailNickname", new TableInfo.Column("salesmailNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesofficeLocation", new TableInfo.Column("salesofficeLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salespostalCode", new TableInfo.Column("salespostalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesstreetAddress", new TableInfo.Column("salesstreetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salessurname", new TableInfo.Column("salessurname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesuserPrincipalName", new TableInfo.Column("salesuserPrincipalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("salesuserType", new TableInfo.Column("salesuserType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customercity", new TableInfo.Column("customercity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customercompanyName", new TableInfo.Column("customercompanyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customercountry", new TableInfo.Column("customercountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customerdepartment", new TableInfo.Column("customerdepartment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customerdisplayName", new TableInfo.Column("customerdisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customergivenName", new TableInfo.Column("customergivenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customerid", new TableInfo.Column("customerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customerjobTitle", new TableInfo.Column("customerjobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customermail", new TableInfo.Column("customermail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customermailNickname", new TableInfo.Column("customermailNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customerofficeLocation", new TableInfo.Column("customerofficeLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customerpostalCode", new TableInfo.Column("customerpostalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customerstreetAddress", new TableInfo.Column("customerstreetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customersurname", new TableInfo.Column("customersurname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customeruserPrincipalName", new TableInfo.Column("customeruserPrincipalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("customeruserType", new TableInfo.Column("customeruserType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("geoId", new TableInfo.Column("geoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("locality", new TableInfo.Column("locality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("streetName", new TableInfo.Column("streetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("streetNumber", new TableInfo.Column("streetNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("isToday", new TableInfo.Column("isToday", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("additionalText", new TableInfo.Column("additionalText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("geoEventOrderId", new TableInfo.Column("geoEventOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("geoEventId", new TableInfo.Column("geoEventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderValueGross", new TableInfo.Column("orderValueGross", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderDownPayment", new TableInfo.Column("orderDownPayment", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderValueNet", new TableInfo.Column("orderValueNet", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderBalance", new TableInfo.Column("orderBalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderDiscount", new TableInfo.Column("orderDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("orderEarlyPaymentDiscount", new TableInfo.Column("orderEarlyPaymentDiscount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // paymentDue is the last Event entry and is a separate nullable REAL column from
        // eventPaymentDue near the top; both exist in the table.
        _columnsEvent.put("paymentDue", new TableInfo.Column("paymentDue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets state that Event has no foreign keys and no indices, matching its CREATE
        // statement, which declares neither; every table below follows the same rule.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(db, "Event");
        // Any difference in table name, column set, type affinity, nullability, key position or
        // foreign keys stops validation at this table.
        if (!_infoEvent.equals(_existingEvent)) {
          // The message starts with the table name and, in parentheses, the entity class the
          // layout was built from, followed by the expected and found layouts; this text ends up
          // in the exception RoomOpenHelper raises.
          return new RoomOpenHelper.ValidationResult(false, "Event(de.valvonor.kuechen.core.modules.events.data.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Twenty entries, one per Document column.
        final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(20);
        _columnsDocument.put("fileExt", new TableInfo.Column("fileExt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("documentType", new TableInfo.Column("documentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("documentTypeId", new TableInfo.Column("documentTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("ekmLief", new TableInfo.Column("ekmLief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("docDesc", new TableInfo.Column("docDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("fileBelegnr", new TableInfo.Column("fileBelegnr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("fileCreateDate", new TableInfo.Column("fileCreateDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("fileCreater", new TableInfo.Column("fileCreater", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("documentId", new TableInfo.Column("documentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("fileDesc", new TableInfo.Column("fileDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("ekmPos", new TableInfo.Column("ekmPos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("documentTypeName", new TableInfo.Column("documentTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // docFileid has key position 1 and eventId position 2 on the next line, following PRIMARY
        // KEY(`docFileid`, `eventId`); swapping the order in only one of the two places fails
        // validation.
        _columnsDocument.put("docFileid", new TableInfo.Column("docFileid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // progress is the only required Document column outside the key.
        _columnsDocument.put("progress", new TableInfo.Column("progress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("workManagerId", new TableInfo.Column("workManagerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocument.put("supplier", new TableInfo.Column("supplier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocument = new TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        final TableInfo _existingDocument = TableInfo.read(db, "Document");
        if (!_infoDocument.equals(_existingDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "Document(de.valvonor.kuechen.core.modules.document.data.Document).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument);
        }
        final HashMap<String, TableInfo.Column> _columnsDocumentType = new HashMap<String, TableInfo.Column>(3);
        _columnsDocumentType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is INTEGER with key position 1, while name and description around it are required
        // text.
        _columnsDocumentType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentType.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentType = new TableInfo("DocumentType", _columnsDocumentType, _foreignKeysDocumentType, _indicesDocumentType);
        final TableInfo _existingDocumentType = TableInfo.read(db, "DocumentType");
        if (!_infoDocumentType.equals(_existingDocumentType)) {
          return new RoomOpenHelper.ValidationResult(false, "DocumentType(de.valvonor.kuechen.core.modules.document.data.DocumentType).\n"
                  + " Expected:\n" + _infoDocumentType + "\n"
                  + " Found:\n" + _existingDocumentType);
        }
        // Thirty-eight entries for GraphTask; the key is taskId, which is not the first column
        // listed.
        final HashMap<String, TableInfo.Column> _columnsGraphTask = new HashMap<String, TableInfo.Column>(38);
        _columnsGraphTask.put("dataContext", new TableInfo.Column("dataContext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("eTag", new TableInfo.Column("eTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("bucketId", new TableInfo.Column("bucketId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("orderHint", new TableInfo.Column("orderHint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("assigneePriority", new TableInfo.Column("assigneePriority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("percentComplete", new TableInfo.Column("percentComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // taskId is the only GraphTask column with a non-zero key position.
        _columnsGraphTask.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // activeOrderStep and paymentDueAvailable are NOT NULL INTEGER columns, so an insert
        // without them fails; unloadingItemsChecked a few entries later may be null.
        _columnsGraphTask.put("activeOrderStep", new TableInfo.Column("activeOrderStep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("paymentDueAvailable", new TableInfo.Column("paymentDueAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("checkedUnloadingItems", new TableInfo.Column("checkedUnloadingItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("unloadingItemsChecked", new TableInfo.Column("unloadingItemsChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("answeredQuestions", new TableInfo.Column("answeredQuestions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("acceptanceProtocolChecked", new TableInfo.Column("acceptanceProtocolChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("usingImagesChecked", new TableInfo.Column("usingImagesChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("hasSomeImagesRecorded", new TableInfo.Column("hasSomeImagesRecorded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("acceptanceProtocolNote", new TableInfo.Column("acceptanceProtocolNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("paymentDueFilled", new TableInfo.Column("paymentDueFilled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("paymentDueMethod", new TableInfo.Column("paymentDueMethod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("paymentDueCash", new TableInfo.Column("paymentDueCash", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // paymentDueRetainer is NOT NULL while paymentDueCash just above may be null, so an insert
        // with no retainer value fails the constraint even when the cash value is absent too.
        _columnsGraphTask.put("paymentDueRetainer", new TableInfo.Column("paymentDueRetainer", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("paymentRetainerReason", new TableInfo.Column("paymentRetainerReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("signatureTermsAndConditionsChecked", new TableInfo.Column("signatureTermsAndConditionsChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("signatureDigitalSignatureChecked", new TableInfo.Column("signatureDigitalSignatureChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("signatureMarketingChecked", new TableInfo.Column("signatureMarketingChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("signatureCustomerEmail", new TableInfo.Column("signatureCustomerEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("signatureCustomerName", new TableInfo.Column("signatureCustomerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("signatureCustomerSignatureImageFilePath", new TableInfo.Column("signatureCustomerSignatureImageFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("signatureForwarderSignatureImageFilePath", new TableInfo.Column("signatureForwarderSignatureImageFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("signatureCustomerSignatureDocumentFilePath", new TableInfo.Column("signatureCustomerSignatureDocumentFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("signatureForwarderSignatureDocumentFilePath", new TableInfo.Column("signatureForwarderSignatureDocumentFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("transmittingStatus", new TableInfo.Column("transmittingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("serviceProtocolImages", new TableInfo.Column("serviceProtocolImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphTask.put("arrivedAtTheCustomerImages", new TableInfo.Column("arrivedAtTheCustomerImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isDelivery is the last of the 38 entries and may be null.
        _columnsGraphTask.put("isDelivery", new TableInfo.Column("isDelivery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGraphTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGraphTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGraphTask = new TableInfo("GraphTask", _columnsGraphTask, _foreignKeysGraphTask, _indicesGraphTask);
        final TableInfo _existingGraphTask = TableInfo.read(db, "GraphTask");
        if (!_infoGraphTask.equals(_existingGraphTask)) {
          return new RoomOpenHelper.ValidationResult(false, "GraphTask(de.valvonor.kuechen.core.modules.tasks.data.GraphTask).\n"
                  + " Expected:\n" + _infoGraphTask + "\n"
                  + " Found:\n" + _existingGraphTask);
        }
        // Seven EventArticles entries.
        final HashMap<String, TableInfo.Column> _columnsEventArticles = new HashMap<String, TableInfo.Column>(7);
        _columnsEventArticles.put("orderPosType", new TableInfo.Column("orderPosType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // orderPosNumber is key position 2 and epId on the next line is position 1, matching
        // PRIMARY KEY(`epId`, `orderPosNumber`) rather than the order of the columns.
        _columnsEventArticles.put("orderPosNumber", new TableInfo.Column("orderPosNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventArticles.put("epId", new TableInfo.Column("epId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventArticles.put("orderPosList", new TableInfo.Column("orderPosList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // articleNumber has INTEGER affinity here but TEXT in RecordService, so a column of the
        // same name is stored with different types in the two tables.
        _columnsEventArticles.put("articleNumber", new TableInfo.Column("articleNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventArticles.put("openCustomerServiceArticleCount", new TableInfo.Column("openCustomerServiceArticleCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventArticles.put("openCustomerServiceArticleDeliverable", new TableInfo.Column("openCustomerServiceArticleDeliverable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventArticles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventArticles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventArticles = new TableInfo("EventArticles", _columnsEventArticles, _foreignKeysEventArticles, _indicesEventArticles);
        final TableInfo _existingEventArticles = TableInfo.read(db, "EventArticles");
        if (!_infoEventArticles.equals(_existingEventArticles)) {
          return new RoomOpenHelper.ValidationResult(false, "EventArticles(de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer).\n"
                  + " Expected:\n" + _infoEventArticles + "\n"
                  + " Found:\n" + _existingEventArticles);
        }
        // Ten RecordService entries: seven required, with internalNote, components and images
        // optional.
        final HashMap<String, TableInfo.Column> _columnsRecordService = new HashMap<String, TableInfo.Column>(10);
        _columnsRecordService.put("orderPosNumber", new TableInfo.Column("orderPosNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordService.put("epId", new TableInfo.Column("epId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordService.put("errorReasons", new TableInfo.Column("errorReasons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordService.put("internalNote", new TableInfo.Column("internalNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordService.put("compliantNote", new TableInfo.Column("compliantNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordService.put("articleKey", new TableInfo.Column("articleKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordService.put("articleNumber", new TableInfo.Column("articleNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordService.put("supplierName", new TableInfo.Column("supplierName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordService.put("components", new TableInfo.Column("components", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordService.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordService = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordService = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordService = new TableInfo("RecordService", _columnsRecordService, _foreignKeysRecordService, _indicesRecordService);
        final TableInfo _existingRecordService = TableInfo.read(db, "RecordService");
        if (!_infoRecordService.equals(_existingRecordService)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordService(de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest).\n"
                  + " Expected:\n" + _infoRecordService + "\n"
                  + " Found:\n" + _existingRecordService);
        }
        // ServiceErrorReason: serviceErrorKey is the single key, and value and isSelected are both
        // required.
        final HashMap<String, TableInfo.Column> _columnsServiceErrorReason = new HashMap<String, TableInfo.Column>(3);
        _columnsServiceErrorReason.put("serviceErrorKey", new TableInfo.Column("serviceErrorKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceErrorReason.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceErrorReason.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceErrorReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceErrorReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceErrorReason = new TableInfo("ServiceErrorReason", _columnsServiceErrorReason, _foreignKeysServiceErrorReason, _indicesServiceErrorReason);
        final TableInfo _existingServiceErrorReason = TableInfo.read(db, "ServiceErrorReason");
        if (!_infoServiceErrorReason.equals(_existingServiceErrorReason)) {
          return new RoomOpenHelper.ValidationResult(false, "ServiceErrorReason(de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason).\n"
                  + " Expected:\n" + _infoServiceErrorReason + "\n"
                  + " Found:\n" + _existingServiceErrorReason);
        }
        // Questionnaire: context is key position 1, and all three columns are required.
        final HashMap<String, TableInfo.Column> _columnsQuestionnaire = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestionnaire.put("context", new TableInfo.Column("context", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaire.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionnaire.put("typeSet", new TableInfo.Column("typeSet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionnaire = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionnaire = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionnaire = new TableInfo("Questionnaire", _columnsQuestionnaire, _foreignKeysQuestionnaire, _indicesQuestionnaire);
        final TableInfo _existingQuestionnaire = TableInfo.read(db, "Questionnaire");
        if (!_infoQuestionnaire.equals(_existingQuestionnaire)) {
          return new RoomOpenHelper.ValidationResult(false, "Questionnaire(de.valvonor.kuechen.core.modules.questionnaire.data.Questionnaire).\n"
                  + " Expected:\n" + _infoQuestionnaire + "\n"
                  + " Found:\n" + _existingQuestionnaire);
        }
        // RetainerReason: only retainerReasonKey, sort and isSelected are required.
        final HashMap<String, TableInfo.Column> _columnsRetainerReason = new HashMap<String, TableInfo.Column>(5);
        _columnsRetainerReason.put("retainerReasonKey", new TableInfo.Column("retainerReasonKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetainerReason.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetainerReason.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetainerReason.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetainerReason.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetainerReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetainerReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRetainerReason = new TableInfo("RetainerReason", _columnsRetainerReason, _foreignKeysRetainerReason, _indicesRetainerReason);
        final TableInfo _existingRetainerReason = TableInfo.read(db, "RetainerReason");
        if (!_infoRetainerReason.equals(_existingRetainerReason)) {
          return new RoomOpenHelper.ValidationResult(false, "RetainerReason(de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason).\n"
                  + " Expected:\n" + _infoRetainerReason + "\n"
                  + " Found:\n" + _existingRetainerReason);
        }
        // TransmitRequest: eventId at position 1 and request at position 2 form the key, and
        // response is optional.
        final HashMap<String, TableInfo.Column> _columnsTransmitRequest = new HashMap<String, TableInfo.Column>(3);
        _columnsTransmitRequest.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransmitRequest.put("request", new TableInfo.Column("request", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransmitRequest.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransmitRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransmitRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransmitRequest = new TableInfo("TransmitRequest", _columnsTransmitRequest, _foreignKeysTransmitRequest, _indicesTransmitRequest);
        final TableInfo _existingTransmitRequest = TableInfo.read(db, "TransmitRequest");
        if (!_infoTransmitRequest.equals(_existingTransmitRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "TransmitRequest(de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataRequest).\n"
                  + " Expected:\n" + _infoTransmitRequest + "\n"
                  + " Found:\n" + _existingTransmitRequest);
        }
        // Twenty-six BatchContact entries. eventId is listed first but holds key position 2, while
        // contactId holds position 1, matching PRIMARY KEY(`contactId`, `eventId`).
        final HashMap<String, TableInfo.Column> _columnsBatchContact = new HashMap<String, TableInfo.Column>(26);
        _columnsBatchContact.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("givenName", new TableInfo.Column("givenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("mail", new TableInfo.Column("mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("mailNickname", new TableInfo.Column("mailNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("streetAddress", new TableInfo.Column("streetAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("businessPhones", new TableInfo.Column("businessPhones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("employeeOrgData", new TableInfo.Column("employeeOrgData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("employeeType", new TableInfo.Column("employeeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("officeLocation", new TableInfo.Column("officeLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("userType", new TableInfo.Column("userType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("responsibilities", new TableInfo.Column("responsibilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("identities", new TableInfo.Column("identities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("contactPresenceId", new TableInfo.Column("contactPresenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchContact.put("availability", new TableInfo.Column("availability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatchContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatchContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatchContact = new TableInfo("BatchContact", _columnsBatchContact, _foreignKeysBatchContact, _indicesBatchContact);
        final TableInfo _existingBatchContact = TableInfo.read(db, "BatchContact");
        if (!_infoBatchContact.equals(_existingBatchContact)) {
          return new RoomOpenHelper.ValidationResult(false, "BatchContact(de.valvonor.kuechen.core.modules.batch.data.BatchContact).\n"
                  + " Expected:\n" + _infoBatchContact + "\n"
                  + " Found:\n" + _existingBatchContact);
        }
        // GraphUser: mail at key position 1 is both the only key column and the only required
        // column.
        final HashMap<String, TableInfo.Column> _columnsGraphUser = new HashMap<String, TableInfo.Column>(13);
        _columnsGraphUser.put("businessPhones", new TableInfo.Column("businessPhones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("givenName", new TableInfo.Column("givenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("mail", new TableInfo.Column("mail", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("mobilePhone", new TableInfo.Column("mobilePhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("dataContext", new TableInfo.Column("dataContext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("officeLocation", new TableInfo.Column("officeLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("preferredLanguage", new TableInfo.Column("preferredLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("userPrincipalName", new TableInfo.Column("userPrincipalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGraphUser.put("isGeneralSupport", new TableInfo.Column("isGeneralSupport", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGraphUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGraphUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGraphUser = new TableInfo("GraphUser", _columnsGraphUser, _foreignKeysGraphUser, _indicesGraphUser);
        final TableInfo _existingGraphUser = TableInfo.read(db, "GraphUser");
        if (!_infoGraphUser.equals(_existingGraphUser)) {
          return new RoomOpenHelper.ValidationResult(false, "GraphUser(de.valvonor.kuechen.core.modules.users.data.GraphUser).\n"
                  + " Expected:\n" + _infoGraphUser + "\n"
                  + " Found:\n" + _existingGraphUser);
        }
        // ExternalConfiguration: an INTEGER id key with two optional text columns.
        final HashMap<String, TableInfo.Column> _columnsExternalConfiguration = new HashMap<String, TableInfo.Column>(3);
        _columnsExternalConfiguration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalConfiguration.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalConfiguration.put("serviceapp", new TableInfo.Column("serviceapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalConfiguration = new TableInfo("ExternalConfiguration", _columnsExternalConfiguration, _foreignKeysExternalConfiguration, _indicesExternalConfiguration);
        final TableInfo _existingExternalConfiguration = TableInfo.read(db, "ExternalConfiguration");
        if (!_infoExternalConfiguration.equals(_existingExternalConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "ExternalConfiguration(de.valvonor.kuechen.core.modules.setup.data.ExternalConfiguration).\n"
                  + " Expected:\n" + _infoExternalConfiguration + "\n"
                  + " Found:\n" + _existingExternalConfiguration);
        }
        // TourNumber: driverInitial and tourNumber form the key in that order, and description and
        // selected are also required.
        final HashMap<String, TableInfo.Column> _columnsTourNumber = new HashMap<String, TableInfo.Column>(4);
        _columnsTourNumber.put("driverInitial", new TableInfo.Column("driverInitial", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourNumber.put("tourNumber", new TableInfo.Column("tourNumber", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourNumber.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTourNumber.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTourNumber = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTourNumber = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTourNumber = new TableInfo("TourNumber", _columnsTourNumber, _foreignKeysTourNumber, _indicesTourNumber);
        final TableInfo _existingTourNumber = TableInfo.read(db, "TourNumber");
        if (!_infoTourNumber.equals(_existingTourNumber)) {
          return new RoomOpenHelper.ValidationResult(false, "TourNumber(de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber).\n"
                  + " Expected:\n" + _infoTourNumber + "\n"
                  + " Found:\n" + _existingTourNumber);
        }
        // Reached only when all fourteen tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No post-migration work exists here: no full-text triggers are recreated and no data is
      // adjusted.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "2217cc7f87b266cf64f44ae74c968a50", "8fdbc2560e54fc4853bc6e12e1618c82");
    // The helper gets the context and file name from Room's configuration plus the callback above;
    // a null name, as an in-memory builder supplies, keeps the database in memory instead of in a
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory supplied through the builder decides which concrete helper implementation is
    // used; this method only returns it without opening anything.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes Room tracks for observable queries. The names must match the
  // created tables exactly; a table renamed in the CREATE statements but not here would no longer
  // notify observers of changes. Both maps are empty, as the schema has no full-text shadow tables
  // and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Names are given in creation order, fourteen in all, and room_master_table is left out.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event","Document","DocumentType","GraphTask","EventArticles","RecordService","ServiceErrorReason","Questionnaire","RetainerReason","TransmitRequest","BatchContact","GraphUser","ExternalConfiguration","TourNumber");
  }

  // Deletes every row from all fourteen data tables but keeps the tables themselves and
  // room_master_table, so the schema and its stored hash survive.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below can block for a long time.
    super.assertNotMainThread();
    // Getting the writable database may itself open the file and run the create, migrate or
    // validate callbacks when nothing has opened it yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: if any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      // Delete order does not matter, since no table declares a foreign key.
      _db.execSQL("DELETE FROM `Event`");
      _db.execSQL("DELETE FROM `Document`");
      _db.execSQL("DELETE FROM `DocumentType`");
      _db.execSQL("DELETE FROM `GraphTask`");
      _db.execSQL("DELETE FROM `EventArticles`");
      _db.execSQL("DELETE FROM `RecordService`");
      _db.execSQL("DELETE FROM `ServiceErrorReason`");
      _db.execSQL("DELETE FROM `Questionnaire`");
      _db.execSQL("DELETE FROM `RetainerReason`");
      _db.execSQL("DELETE FROM `TransmitRequest`");
      _db.execSQL("DELETE FROM `BatchContact`");
      _db.execSQL("DELETE FROM `GraphUser`");
      _db.execSQL("DELETE FROM `ExternalConfiguration`");
      _db.execSQL("DELETE FROM `TourNumber`");
      // Success is marked only after all fourteen deletes completed without throwing.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed before the cleanup
      // steps run.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file so the VACUUM that
      // follows can shrink it; the cursor is closed at once, as only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still has an
      // enclosing transaction open; in that case the space freed by the deletes is not reclaimed
      // during this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. Room
  // checks these against converter instances supplied on the builder when it initialises the
  // database and fails if a required one is missing, so a provided converter added to a DAO also
  // has to be registered there.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces and values come from the static getRequiredConverters of each
    // implementation class, one entry per DAO and fourteen in all.
    _typeConvertersMap.put(EventsDao.class, EventsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentsDao.class, DocumentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DocumentTypesDao.class, DocumentTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TasksDao.class, TasksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventArticlesDao.class, EventArticlesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordServiceDao.class, RecordServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceErrorReasonDao.class, ServiceErrorReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionnaireDao.class, QuestionnaireDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetainerReasonDao.class, RetainerReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransmitDataDao.class, TransmitDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatchDao.class, BatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SetupDao.class, SetupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TourNumberDao.class, TourNumberDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration listed below needs a spec object, and the map Room
  // passes to getAutoMigrations is never read.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the steps Room can apply on its own: 36 to 37, then each single step from 39 to 40
  // through 47 to 48. Room combines them with migrations registered on the builder to find a path
  // from the stored version up to 48; a stored version with no path through either set gets no
  // migration from this list.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList wraps the array in a fixed-size list. Room indexes steps by their start and
    // end versions, so the position of an entry in the array does not change which step is chosen.
    return Arrays.asList(new Migration[]{
        new Database_AutoMigration_36_37_Impl(),
        new Database_AutoMigration_39_40_Impl(),
        new Database_AutoMigration_40_41_Impl(),
        new Database_AutoMigration_41_42_Impl(),
        new Database_AutoMigration_42_43_Impl(),
        new Database_AutoMigration_43_44_Impl(),
        new Database_AutoMigration_44_45_Impl(),
        new Database_AutoMigration_45_46_Impl(),
        new Database_AutoMigration_46_47_Impl(),
        new Database_AutoMigration_47_48_Impl()});
  }

  // Double-checked lazy creation. The unsynchronized read returns the cached DAO on the common
  // path, and only the first callers take the lock. If two threads arrive together, both see null;
  // the first builds EventsDao_Impl inside the lock, and the second's recheck finds it set and
  // returns that same instance.
  @Override
  public EventsDao eventsDao() {
    if (_eventsDao != null) {
      return _eventsDao;
    } else {
      // Locks on this database object, which every DAO accessor here shares, so first-time
      // creation of different DAOs is serialised as well.
      synchronized(this) {
        // The recheck inside the lock matters: without it, a thread that waited would build a
        // second instance and replace the one already handed out.
        if(_eventsDao == null) {
          _eventsDao = new EventsDao_Impl(this);
        }
        // Returns from inside the synchronized block, so the value is the one this thread either
        // created or found after acquiring the lock.
        return _eventsDao;
      }
    }
  }

  // Same lazy pattern as eventsDao, caching a DocumentsDao_Impl in _documentsDao on first call.
  @Override
  public DocumentsDao documentsDao() {
    if (_documentsDao != null) {
      return _documentsDao;
    } else {
      synchronized(this) {
        if(_documentsDao == null) {
          _documentsDao = new DocumentsDao_Impl(this);
        }
        return _documentsDao;
      }
    }
  }

  // Caches a DocumentTypesDao_Impl in _documentTypesDao using the same double-checked lock.
  @Override
  public DocumentTypesDao documentTypesDao() {
    if (_documentTypesDao != null) {
      return _documentTypesDao;
    } else {
      synchronized(this) {
        if(_documentTypesDao == null) {
          _documentTypesDao = new DocumentTypesDao_Impl(this);
        }
        return _documentTypesDao;
      }
    }
  }

  // Returns the TasksDao implementation despite the accessor name; the instance is created once
  // and kept in _tasksDao.
  @Override
  public TasksDao documentTasksDao() {
    if (_tasksDao != null) {
      return _tasksDao;
    } else {
      synchronized(this) {
        if(_tasksDao == null) {
          _tasksDao = new TasksDao_Impl(this);
        }
        return _tasksDao;
      }
    }
  }

  // ordersDao returns the EventArticlesDao implementation, cached in _eventArticlesDao.
  @Override
  public EventArticlesDao ordersDao() {
    if (_eventArticlesDao != null) {
      return _eventArticlesDao;
    } else {
      synchronized(this) {
        if(_eventArticlesDao == null) {
          _eventArticlesDao = new EventArticlesDao_Impl(this);
        }
        return _eventArticlesDao;
      }
    }
  }

  // Caches a RecordServiceDao_Impl in _recordServiceDao on first request.
  @Override
  public RecordServiceDao recordServiceDao() {
    if (_recordServiceDao != null) {
      return _recordServiceDao;
    } else {
      synchronized(this) {
        if(_recordServiceDao == null) {
          _recordServiceDao = new RecordServiceDao_Impl(this);
        }
        return _recordServiceDao;
      }
    }
  }

  // keysDao returns the ServiceErrorReasonDao implementation, created once under the shared lock.
  @Override
  public ServiceErrorReasonDao keysDao() {
    if (_serviceErrorReasonDao != null) {
      return _serviceErrorReasonDao;
    } else {
      synchronized(this) {
        if(_serviceErrorReasonDao == null) {
          _serviceErrorReasonDao = new ServiceErrorReasonDao_Impl(this);
        }
        return _serviceErrorReasonDao;
      }
    }
  }

  // Caches a QuestionnaireDao_Impl in _questionnaireDao on first request.
  @Override
  public QuestionnaireDao questionnaireDao() {
    if (_questionnaireDao != null) {
      return _questionnaireDao;
    } else {
      synchronized(this) {
        if(_questionnaireDao == null) {
          _questionnaireDao = new QuestionnaireDao_Impl(this);
        }
        return _questionnaireDao;
      }
    }
  }

  // Caches a RetainerReasonDao_Impl in _retainerReasonDao on first request.
  @Override
  public RetainerReasonDao retainerReasonDao() {
    if (_retainerReasonDao != null) {
      return _retainerReasonDao;
    } else {
      synchronized(this) {
        if(_retainerReasonDao == null) {
          _retainerReasonDao = new RetainerReasonDao_Impl(this);
        }
        return _retainerReasonDao;
      }
    }
  }

  // Caches a TransmitDataDao_Impl in _transmitDataDao on first request.
  @Override
  public TransmitDataDao transmitDataDao() {
    if (_transmitDataDao != null) {
      return _transmitDataDao;
    } else {
      synchronized(this) {
        if(_transmitDataDao == null) {
          _transmitDataDao = new TransmitDataDao_Impl(this);
        }
        return _transmitDataDao;
      }
    }
  }

  // Caches a BatchDao_Impl in _batchDao on first request.
  @Override
  public BatchDao batchDao() {
    if (_batchDao != null) {
      return _batchDao;
    } else {
      synchronized(this) {
        if(_batchDao == null) {
          _batchDao = new BatchDao_Impl(this);
        }
        return _batchDao;
      }
    }
  }

  // Caches a UsersDao_Impl in _usersDao on first request.
  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  // externalConfigurationDao returns the SetupDao implementation, kept in _setupDao after first
  // creation.
  @Override
  public SetupDao externalConfigurationDao() {
    if (_setupDao != null) {
      return _setupDao;
    } else {
      synchronized(this) {
        if(_setupDao == null) {
          _setupDao = new SetupDao_Impl(this);
        }
        return _setupDao;
      }
    }
  }

  // Caches a TourNumberDao_Impl in _tourNumberDao; like every accessor here, later calls skip the
  // lock entirely once the field is set.
  @Override
  public TourNumberDao tourNumberDao() {
    if (_tourNumberDao != null) {
      return _tourNumberDao;
    } else {
      synchronized(this) {
        if(_tourNumberDao == null) {
          _tourNumberDao = new TourNumberDao_Impl(this);
        }
        return _tourNumberDao;
      }
    }
  }
}
