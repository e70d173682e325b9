/*
 * Moves the schema from version 44 to 45 by adding a nullable supplier column to Document;
 * existing rows get NULL there.
 */
package de.valvonor.kuechen.core.modules.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_44_45_Impl extends Migration {
  public Database_AutoMigration_44_45_Impl() {
    super(44, 45);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `Document` ADD COLUMN `supplier` TEXT DEFAULT NULL");
  }
}
