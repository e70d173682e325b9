/*
 * Moves the schema from 42 to 43: OrderEvents becomes EventArticles and gains two nullable
 * columns, then AutoMigrationSpec_42_43 receives the database through onPostMigrate.
 */
package de.valvonor.kuechen.core.modules.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_42_43_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public Database_AutoMigration_42_43_Impl() {
    super(42, 43);
    this.callback = new AutoMigrationSpec_42_43();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `OrderEvents` RENAME TO `EventArticles`");
    // Both ALTERs name EventArticles, so they must follow the rename; existing rows keep their
    // data and get NULL here.
    db.execSQL("ALTER TABLE `EventArticles` ADD COLUMN `openCustomerServiceArticleDeliverable` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `EventArticles` ADD COLUMN `openCustomerServiceArticleCount` INTEGER DEFAULT NULL");
    callback.onPostMigrate(db);
  }
}
