/*
 * Moves the schema from version 41 to 42 by adding three nullable open-customer-service columns to
 * Event.
 */
package de.valvonor.kuechen.core.modules.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_41_42_Impl extends Migration {
  public Database_AutoMigration_41_42_Impl() {
    super(41, 42);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite adds one column per ALTER TABLE, hence three statements; existing rows get NULL in
    // each new column.
    db.execSQL("ALTER TABLE `Event` ADD COLUMN `openCustomerServiceId` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `Event` ADD COLUMN `openCustomerServiceArticleCount` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `Event` ADD COLUMN `openCustomerServiceArticleDeliverable` INTEGER DEFAULT NULL");
  }
}
