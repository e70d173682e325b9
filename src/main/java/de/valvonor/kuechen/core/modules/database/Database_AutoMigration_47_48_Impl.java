/*
 * Migrates the Room database from schema version 47 to 48 with plain SQL. It first adds a
 * TourNumber table. It then rebuilds the Event table under a temporary name, copies the existing
 * rows across column by column, drops the old table and renames the new one into its place. Once
 * every statement has run, the database is passed to an AutoMigrationSpec_47_48 for any follow-up
 * work. The steps depend on their order: the copy must finish before the drop, and the drop must
 * come before the rename.
 */
package de.valvonor.kuechen.core.modules.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_47_48_Impl extends Migration {
  /**
   * One spec instance is held per migration object, and it is only used after the schema changes,
   * in the last step of migrate.
   */
  private final AutoMigrationSpec callback = new AutoMigrationSpec_47_48();

  public Database_AutoMigration_47_48_Impl() {
    // Registers this migration for the step from version 47 to 48, so Room only picks it for a
    // database currently at 47.
    super(47, 48);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // The composite key lets one tour number appear once per driver initial: ("A", "7") and ("B",
    // "7") can both exist, but a second ("A", "7") cannot. IF NOT EXISTS turns the statement into
    // a no-op if the table is already there.
    db.execSQL("CREATE TABLE IF NOT EXISTS `TourNumber` (`driverInitial` TEXT NOT NULL, `tourNumber` TEXT NOT NULL, `description` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`driverInitial`, `tourNumber`))");
    // SQLite's ALTER TABLE cannot change an existing column's constraints or defaults, so the full
    // target definition is created as a separate table and filled from the old one.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Event` (`id` TEXT NOT NULL, `allEventDetailsLoaded` INTEGER NOT NULL DEFAULT 0, `openCustomerServiceId` TEXT, `openCustomerServiceArticleCount` INTEGER, `openCustomerServiceArticleDeliverable` INTEGER, `eventTaskState` TEXT, `epId` TEXT, `typeId` TEXT, `openCustomerService` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `category` TEXT, `driverKey` TEXT, `driverName` TEXT, `tourKey` TEXT, `tourName` TEXT, `vehicleKey` TEXT, `vehicleName` TEXT, `vehicleNumber` TEXT, `givenName` TEXT, `surname` TEXT, `customerKey` TEXT, `displayName` TEXT, `customerNumber` TEXT, `contactsList` TEXT, `outletNumber` TEXT, `orderKey` TEXT, `orderVehicle` TEXT, `orderNumber` TEXT, `orderNote` TEXT, `eventPaymentDue` REAL, `orderTour` TEXT, `salescity` TEXT, `salescompanyName` TEXT, `salescountry` TEXT, `salesdepartment` TEXT, `salesdisplayName` TEXT, `salesgivenName` TEXT, `salesid` TEXT, `salesjobTitle` TEXT, `salesmail` TEXT, `salesmailNickname` TEXT, `salesofficeLocation` TEXT, `salespostalCode` TEXT, `salesstreetAddress` TEXT, `salessurname` TEXT, `salesuserPrincipalName` TEXT, `salesuserType` TEXT, `customercity` TEXT, `customercompanyName` TEXT, `customercountry` TEXT, `customerdepartment` TEXT, `customerdisplayName` TEXT, `customergivenName` TEXT, `customerid` TEXT, `customerjobTitle` TEXT, `customermail` TEXT, `customermailNickname` TEXT, `customerofficeLocation` TEXT, `customerpostalCode` TEXT, `customerstreetAddress` TEXT, `customersurname` TEXT, `customeruserPrincipalName` TEXT, `customeruserType` TEXT, `coordinates` TEXT, `geoId` TEXT, `country` TEXT, `locality` TEXT, `postalCode` TEXT, `countryCode` TEXT, `streetName` TEXT, `streetNumber` TEXT, `isToday` INTEGER, `additionalText` TEXT, `geoEventOrderId` TEXT, `geoEventId` TEXT, `orderValueGross` REAL, `orderDownPayment` REAL, `orderValueNet` REAL, `orderBalance` REAL, `orderDiscount` REAL, `orderEarlyPaymentDiscount` REAL, `paymentDue` REAL, PRIMARY KEY(`id`))");
    // The insert and select lists name the same columns in the same order, so each value lands in
    // its own column. A column left out of both lists is lost with the old table. A NULL in id or
    // allEventDetailsLoaded fails the insert, because an explicit NULL does not fall back to
    // DEFAULT 0.
    db.execSQL("INSERT INTO `_new_Event` (`salesofficeLocation`,`country`,`orderNumber`,`salesdisplayName`,`endDate`,`tourKey`,`additionalText`,`postalCode`,`epId`,`salesmailNickname`,`eventTaskState`,`customercompanyName`,`customerofficeLocation`,`customerstreetAddress`,`orderValueGross`,`orderVehicle`,`customeruserPrincipalName`,`geoEventOrderId`,`geoId`,`driverKey`,`id`,`salesgivenName`,`salesdepartment`,`geoEventId`,`orderKey`,`customermail`,`contactsList`,`salescountry`,`customercountry`,`streetNumber`,`givenName`,`locality`,`customeruserType`,`paymentDue`,`outletNumber`,`eventPaymentDue`,`allEventDetailsLoaded`,`openCustomerServiceId`,`salesid`,`orderDownPayment`,`customerid`,`typeId`,`driverName`,`startDate`,`vehicleKey`,`customerdepartment`,`customerKey`,`vehicleName`,`salesstreetAddress`,`displayName`,`orderNote`,`isToday`,`salesuserType`,`customerdisplayName`,`orderEarlyPaymentDiscount`,`salesmail`,`streetName`,`surname`,`countryCode`,`customergivenName`,`openCustomerServiceArticleCount`,`orderValueNet`,`salesjobTitle`,`customerjobTitle`,`salesuserPrincipalName`,`coordinates`,`customersurname`,`salessurname`,`customerNumber`,`tourName`,`orderTour`,`openCustomerServiceArticleDeliverable`,`salescompanyName`,`customermailNickname`,`openCustomerService`,`salespostalCode`,`customerpostalCode`,`orderDiscount`,`customercity`,`salescity`,`orderBalance`,`category`) SELECT `salesofficeLocation`,`country`,`orderNumber`,`salesdisplayName`,`endDate`,`tourKey`,`additionalText`,`postalCode`,`epId`,`salesmailNickname`,`eventTaskState`,`customercompanyName`,`customerofficeLocation`,`customerstreetAddress`,`orderValueGross`,`orderVehicle`,`customeruserPrincipalName`,`geoEventOrderId`,`geoId`,`driverKey`,`id`,`salesgivenName`,`salesdepartment`,`geoEventId`,`orderKey`,`customermail`,`contactsList`,`salescountry`,`customercountry`,`streetNumber`,`givenName`,`locality`,`customeruserType`,`paymentDue`,`outletNumber`,`eventPaymentDue`,`allEventDetailsLoaded`,`openCustomerServiceId`,`salesid`,`orderDownPayment`,`customerid`,`typeId`,`driverName`,`startDate`,`vehicleKey`,`customerdepartment`,`customerKey`,`vehicleName`,`salesstreetAddress`,`displayName`,`orderNote`,`isToday`,`salesuserType`,`customerdisplayName`,`orderEarlyPaymentDiscount`,`salesmail`,`streetName`,`surname`,`countryCode`,`customergivenName`,`openCustomerServiceArticleCount`,`orderValueNet`,`salesjobTitle`,`customerjobTitle`,`salesuserPrincipalName`,`coordinates`,`customersurname`,`salessurname`,`customerNumber`,`tourName`,`orderTour`,`openCustomerServiceArticleDeliverable`,`salescompanyName`,`customermailNickname`,`openCustomerService`,`salespostalCode`,`customerpostalCode`,`orderDiscount`,`customercity`,`salescity`,`orderBalance`,`category` FROM `Event`");
    // This runs only after the copy has succeeded. If the insert throws, the exception leaves
    // migrate before any data is dropped.
    db.execSQL("DROP TABLE `Event`");
    // After the rename, existing queries against `Event` reach the rebuilt table.
    db.execSQL("ALTER TABLE `_new_Event` RENAME TO `Event`");
    // Runs last so the spec sees the final version-48 schema.
    callback.onPostMigrate(db);
  }
}
