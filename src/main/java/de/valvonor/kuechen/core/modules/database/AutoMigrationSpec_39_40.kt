/*
 * Tells Room's auto-migration from version 39 to 40 to drop these two EventExtension columns.
 */
package de.valvonor.kuechen.core.modules.database

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn(tableName = "EventExtension", columnName = "orderVehicleKey")
@DeleteColumn(tableName = "EventExtension", columnName = "orderVehicleName")
class AutoMigrationSpec_39_40 : AutoMigrationSpec {
}
