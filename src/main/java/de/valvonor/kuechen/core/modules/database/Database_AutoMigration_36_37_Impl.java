/*
 * Moves the schema from version 36 to 37: GraphTask gains a nullable isDelivery column and a
 * GraphUser table keyed by mail is created.
 */
package de.valvonor.kuechen.core.modules.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_36_37_Impl extends Migration {
  public Database_AutoMigration_36_37_Impl() {
    super(36, 37);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `GraphTask` ADD COLUMN `isDelivery` INTEGER DEFAULT NULL");
    // IF NOT EXISTS keeps any existing GraphUser table as it is; each new row needs a distinct,
    // non-null mail.
    db.execSQL("CREATE TABLE IF NOT EXISTS `GraphUser` (`businessPhones` TEXT, `displayName` TEXT, `givenName` TEXT, `id` TEXT, `jobTitle` TEXT, `mail` TEXT NOT NULL, `mobilePhone` TEXT, `dataContext` TEXT, `officeLocation` TEXT, `preferredLanguage` TEXT, `surname` TEXT, `userPrincipalName` TEXT, `isGeneralSupport` INTEGER, PRIMARY KEY(`mail`))");
  }
}
