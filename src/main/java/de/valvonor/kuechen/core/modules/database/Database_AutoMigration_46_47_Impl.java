/*
 * Rebuilds Event to reach version 47: a copy table with the target layout is created, the rows are
 * copied across, the old table is dropped and the copy takes its name. Unlike the 39 to 40
 * rebuild, the copy here names the driver, tour and vehicle columns and the three
 * open-customer-service columns, so their values carry over. No spec callback runs after the
 * schema work.
 */
package de.valvonor.kuechen.core.modules.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_46_47_Impl extends Migration {
  public Database_AutoMigration_46_47_Impl() {
    // Room picks this migration for the step from version 46 to 47.
    super(46, 47);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // This layout declares customerNumber TEXT, whereas the 39 to 40 layout declared it INTEGER;
    // under TEXT affinity SQLite stores a copied integer such as 1042 as the text '1042'. Any old
    // column absent from the copy disappears when the old table is dropped.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_Event` (`id` TEXT NOT NULL, `allEventDetailsLoaded` INTEGER NOT NULL DEFAULT 0, `openCustomerServiceId` TEXT, `openCustomerServiceArticleCount` INTEGER, `openCustomerServiceArticleDeliverable` INTEGER, `eventTaskState` TEXT, `epId` TEXT, `typeId` TEXT, `openCustomerService` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `category` TEXT, `driverKey` TEXT, `driverName` TEXT, `tourKey` TEXT, `tourName` TEXT, `vehicleKey` TEXT, `vehicleName` TEXT, `givenName` TEXT, `surname` TEXT, `customerKey` TEXT, `displayName` TEXT, `customerNumber` TEXT, `contactsList` TEXT, `outletNumber` TEXT, `orderKey` TEXT, `orderVehicle` TEXT, `orderNumber` TEXT, `orderNote` TEXT, `eventPaymentDue` REAL, `orderTour` TEXT, `salescity` TEXT, `salescompanyName` TEXT, `salescountry` TEXT, `salesdepartment` TEXT, `salesdisplayName` TEXT, `salesgivenName` TEXT, `salesid` TEXT, `salesjobTitle` TEXT, `salesmail` TEXT, `salesmailNickname` TEXT, `salesofficeLocation` TEXT, `salespostalCode` TEXT, `salesstreetAddress` TEXT, `salessurname` TEXT, `salesuserPrincipalName` TEXT, `salesuserType` TEXT, `customercity` TEXT, `customercompanyName` TEXT, `customercountry` TEXT, `customerdepartment` TEXT, `customerdisplayName` TEXT, `customergivenName` TEXT, `customerid` TEXT, `customerjobTitle` TEXT, `customermail` TEXT, `customermailNickname` TEXT, `customerofficeLocation` TEXT, `customerpostalCode` TEXT, `customerstreetAddress` TEXT, `customersurname` TEXT, `customeruserPrincipalName` TEXT, `customeruserType` TEXT, `coordinates` TEXT, `geoId` TEXT, `country` TEXT, `locality` TEXT, `postalCode` TEXT, `countryCode` TEXT, `streetName` TEXT, `streetNumber` TEXT, `isToday` INTEGER, `additionalText` TEXT, `geoEventOrderId` TEXT, `geoEventId` TEXT, `orderValueGross` REAL, `orderDownPayment` REAL, `orderValueNet` REAL, `orderBalance` REAL, `orderDiscount` REAL, `orderEarlyPaymentDiscount` REAL, `paymentDue` REAL, PRIMARY KEY(`id`))");
    // Values pair with columns by position between the INSERT list and the SELECT list, so both
    // lists must keep the same order when edited. Because allEventDetailsLoaded is listed, its
    // DEFAULT 0 does not apply to copied rows; a NULL there in the old table would fail the NOT
    // NULL check and abort the upgrade.
    db.execSQL("INSERT INTO `_new_Event` (`salesofficeLocation`,`country`,`orderNumber`,`salesdisplayName`,`endDate`,`tourKey`,`additionalText`,`postalCode`,`epId`,`salesmailNickname`,`eventTaskState`,`customercompanyName`,`customerofficeLocation`,`customerstreetAddress`,`orderValueGross`,`orderVehicle`,`customeruserPrincipalName`,`geoEventOrderId`,`geoId`,`driverKey`,`id`,`salesgivenName`,`salesdepartment`,`geoEventId`,`orderKey`,`customermail`,`contactsList`,`salescountry`,`customercountry`,`streetNumber`,`givenName`,`locality`,`customeruserType`,`paymentDue`,`outletNumber`,`eventPaymentDue`,`allEventDetailsLoaded`,`openCustomerServiceId`,`salesid`,`orderDownPayment`,`customerid`,`typeId`,`driverName`,`vehicleKey`,`startDate`,`customerdepartment`,`customerKey`,`vehicleName`,`salesstreetAddress`,`displayName`,`orderNote`,`isToday`,`salesuserType`,`customerdisplayName`,`orderEarlyPaymentDiscount`,`salesmail`,`streetName`,`surname`,`countryCode`,`customergivenName`,`openCustomerServiceArticleCount`,`orderValueNet`,`salesjobTitle`,`customerjobTitle`,`salesuserPrincipalName`,`coordinates`,`customersurname`,`salessurname`,`customerNumber`,`tourName`,`orderTour`,`openCustomerServiceArticleDeliverable`,`salescompanyName`,`customermailNickname`,`openCustomerService`,`salespostalCode`,`customerpostalCode`,`orderDiscount`,`customercity`,`salescity`,`orderBalance`,`category`) SELECT `salesofficeLocation`,`country`,`orderNumber`,`salesdisplayName`,`endDate`,`tourKey`,`additionalText`,`postalCode`,`epId`,`salesmailNickname`,`eventTaskState`,`customercompanyName`,`customerofficeLocation`,`customerstreetAddress`,`orderValueGross`,`orderVehicle`,`customeruserPrincipalName`,`geoEventOrderId`,`geoId`,`driverKey`,`id`,`salesgivenName`,`salesdepartment`,`geoEventId`,`orderKey`,`customermail`,`contactsList`,`salescountry`,`customercountry`,`streetNumber`,`givenName`,`locality`,`customeruserType`,`paymentDue`,`outletNumber`,`eventPaymentDue`,`allEventDetailsLoaded`,`openCustomerServiceId`,`salesid`,`orderDownPayment`,`customerid`,`typeId`,`driverName`,`vehicleKey`,`startDate`,`customerdepartment`,`customerKey`,`vehicleName`,`salesstreetAddress`,`displayName`,`orderNote`,`isToday`,`salesuserType`,`customerdisplayName`,`orderEarlyPaymentDiscount`,`salesmail`,`streetName`,`surname`,`countryCode`,`customergivenName`,`openCustomerServiceArticleCount`,`orderValueNet`,`salesjobTitle`,`customerjobTitle`,`salesuserPrincipalName`,`coordinates`,`customersurname`,`salessurname`,`customerNumber`,`tourName`,`orderTour`,`openCustomerServiceArticleDeliverable`,`salescompanyName`,`customermailNickname`,`openCustomerService`,`salespostalCode`,`customerpostalCode`,`orderDiscount`,`customercity`,`salescity`,`orderBalance`,`category` FROM `Event`");
    // The drop follows the copy, so the rows are already in _new_Event; if any listed column were
    // missing from the old Event, the insert would have thrown before this point.
    db.execSQL("DROP TABLE `Event`");
    // Renaming only works once the old name is free; afterwards queries against Event see the
    // rebuilt table.
    db.execSQL("ALTER TABLE `_new_Event` RENAME TO `Event`");
  }
}
