/*
 * Moves the schema from version 39 to 40 by creating the ExternalConfiguration table and
 * rebuilding Event through a copy table. The rebuild creates _new_Event with the target layout,
 * copies the rows of Event into it, drops Event and renames the copy, so these four steps must run
 * in this order. After the schema work, the AutoMigrationSpec_39_40 instance built in the
 * constructor receives the database through onPostMigrate.
 */
package de.valvonor.kuechen.core.modules.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_39_40_Impl extends Migration {
  /**
   * Set once in the constructor and used only at the end of migrate, after every schema statement
   * has run.
   */
  private final AutoMigrationSpec callback;

  public Database_AutoMigration_39_40_Impl() {
    // Room uses these two numbers to pick this migration when an installed database at version 39
    // must reach version 40.
    super(39, 40);
    this.callback = new AutoMigrationSpec_39_40();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // IF NOT EXISTS makes this a no-op when the table is already present; id is the only column
    // that may not be NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalConfiguration` (`id` INTEGER NOT NULL, `company` TEXT, `serviceapp` TEXT, PRIMARY KEY(`id`))");
    // Rebuilding gives Event exactly this column list and these types; any old Event column not
    // named in the copy below is lost when the old table is dropped.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Event` (`id` TEXT NOT NULL, `eventTaskState` TEXT, `epId` TEXT, `typeId` TEXT, `openCustomerService` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `category` TEXT, `driverKey` TEXT, `driverName` TEXT, `tourKey` TEXT, `tourName` TEXT, `vehicleKey` TEXT, `vehicleName` TEXT, `givenName` TEXT, `surname` TEXT, `customerKey` TEXT, `displayName` TEXT, `customerNumber` INTEGER, `contactsList` TEXT, `outletNumber` TEXT, `orderKey` TEXT, `orderVehicle` TEXT, `orderNumber` TEXT, `orderNote` TEXT, `eventPaymentDue` REAL, `orderTour` TEXT, `salescity` TEXT, `salescompanyName` TEXT, `salescountry` TEXT, `salesdepartment` TEXT, `salesdisplayName` TEXT, `salesgivenName` TEXT, `salesid` TEXT, `salesjobTitle` TEXT, `salesmail` TEXT, `salesmailNickname` TEXT, `salesofficeLocation` TEXT, `salespostalCode` TEXT, `salesstreetAddress` TEXT, `salessurname` TEXT, `salesuserPrincipalName` TEXT, `salesuserType` TEXT, `customercity` TEXT, `customercompanyName` TEXT, `customercountry` TEXT, `customerdepartment` TEXT, `customerdisplayName` TEXT, `customergivenName` TEXT, `customerid` TEXT, `customerjobTitle` TEXT, `customermail` TEXT, `customermailNickname` TEXT, `customerofficeLocation` TEXT, `customerpostalCode` TEXT, `customerstreetAddress` TEXT, `customersurname` TEXT, `customeruserPrincipalName` TEXT, `customeruserType` TEXT, `coordinates` TEXT, `geoId` TEXT, `country` TEXT, `locality` TEXT, `postalCode` TEXT, `countryCode` TEXT, `streetName` TEXT, `streetNumber` TEXT, `isToday` INTEGER, `additionalText` TEXT, `geoEventOrderId` TEXT, `geoEventId` TEXT, `orderValueGross` REAL, `orderDownPayment` REAL, `orderValueNet` REAL, `orderBalance` REAL, `orderDiscount` REAL, `orderEarlyPaymentDiscount` REAL, `paymentDue` REAL, PRIMARY KEY(`id`))");
    // Columns are matched by name, so their order does not matter. driverKey, driverName, tourKey,
    // tourName, vehicleKey and vehicleName are not listed, so they start as NULL in
    // every copied row.
    db.execSQL("INSERT INTO `_new_Event` (`salesofficeLocation`,`country`,`orderNumber`,`salesdisplayName`,`endDate`,`additionalText`,`postalCode`,`epId`,`salesmailNickname`,`eventTaskState`,`customercompanyName`,`customerofficeLocation`,`customerstreetAddress`,`orderValueGross`,`orderVehicle`,`customeruserPrincipalName`,`geoEventOrderId`,`geoId`,`id`,`salesgivenName`,`salesdepartment`,`geoEventId`,`orderKey`,`customermail`,`contactsList`,`salescountry`,`customercountry`,`streetNumber`,`givenName`,`locality`,`customeruserType`,`paymentDue`,`outletNumber`,`eventPaymentDue`,`salesid`,`orderDownPayment`,`customerid`,`typeId`,`startDate`,`customerdepartment`,`customerKey`,`salesstreetAddress`,`displayName`,`orderNote`,`isToday`,`salesuserType`,`customerdisplayName`,`orderEarlyPaymentDiscount`,`salesmail`,`streetName`,`surname`,`countryCode`,`customergivenName`,`orderValueNet`,`salesjobTitle`,`customerjobTitle`,`salesuserPrincipalName`,`coordinates`,`customersurname`,`salessurname`,`customerNumber`,`orderTour`,`salescompanyName`,`customermailNickname`,`openCustomerService`,`salespostalCode`,`customerpostalCode`,`orderDiscount`,`customercity`,`salescity`,`orderBalance`,`category`) SELECT `salesofficeLocation`,`country`,`orderNumber`,`salesdisplayName`,`endDate`,`additionalText`,`postalCode`,`epId`,`salesmailNickname`,`eventTaskState`,`customercompanyName`,`customerofficeLocation`,`customerstreetAddress`,`orderValueGross`,`orderVehicle`,`customeruserPrincipalName`,`geoEventOrderId`,`geoId`,`id`,`salesgivenName`,`salesdepartment`,`geoEventId`,`orderKey`,`customermail`,`contactsList`,`salescountry`,`customercountry`,`streetNumber`,`givenName`,`locality`,`customeruserType`,`paymentDue`,`outletNumber`,`eventPaymentDue`,`salesid`,`orderDownPayment`,`customerid`,`typeId`,`startDate`,`customerdepartment`,`customerKey`,`salesstreetAddress`,`displayName`,`orderNote`,`isToday`,`salesuserType`,`customerdisplayName`,`orderEarlyPaymentDiscount`,`salesmail`,`streetName`,`surname`,`countryCode`,`customergivenName`,`orderValueNet`,`salesjobTitle`,`customerjobTitle`,`salesuserPrincipalName`,`coordinates`,`customersurname`,`salessurname`,`customerNumber`,`orderTour`,`salescompanyName`,`customermailNickname`,`openCustomerService`,`salespostalCode`,`customerpostalCode`,`orderDiscount`,`customercity`,`salescity`,`orderBalance`,`category` FROM `Event`");
    // The drop comes only after the copy, so the rows already live in _new_Event; every column
    // named in the SELECT must exist in the old Event, otherwise the insert throws and the upgrade
    // stops before this line.
    db.execSQL("DROP TABLE `Event`");
    // The rename can only succeed once the old Event is gone, since two tables cannot share a
    // name; afterwards queries against Event see the rebuilt layout.
    db.execSQL("ALTER TABLE `_new_Event` RENAME TO `Event`");
    // Called last, so whatever the spec does runs against the renamed Event table and the new
    // ExternalConfiguration table.
    callback.onPostMigrate(db);
  }
}
