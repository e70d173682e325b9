/*
 * Lets Room's auto-migration from 42 to 43 rename userPrincipalName to mail in the batch contact
 * table, keeping its values.
 */
package de.valvonor.kuechen.core.modules.database

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec

@RenameColumn(
    tableName = DB.TABLE.BATCH_CONTACT,
    fromColumnName = "userPrincipalName",
    toColumnName = "mail"
)
class AutoMigrationSpec_42_43 : AutoMigrationSpec {
}
