/*
 * Lets Room's auto-migration from 47 to 48 keep the eventPaymentDue values by treating that column
 * as renamed to transferDate.
 */
package de.valvonor.kuechen.core.modules.database

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec

@RenameColumn(
    tableName = "EventExtension",
    fromColumnName = "eventPaymentDue",
    toColumnName = "transferDate"
)
class AutoMigrationSpec_47_48 : AutoMigrationSpec {
}
