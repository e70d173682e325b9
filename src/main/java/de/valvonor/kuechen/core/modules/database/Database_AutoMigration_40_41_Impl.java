/*
 * Moves the schema from version 40 to 41 by adding allEventDetailsLoaded to Event.
 */
package de.valvonor.kuechen.core.modules.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_40_41_Impl extends Migration {
  public Database_AutoMigration_40_41_Impl() {
    super(40, 41);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite requires the DEFAULT 0 for a NOT NULL column added this way, and it also fills every
    // existing row with 0.
    db.execSQL("ALTER TABLE `Event` ADD COLUMN `allEventDetailsLoaded` INTEGER NOT NULL DEFAULT 0");
  }
}
