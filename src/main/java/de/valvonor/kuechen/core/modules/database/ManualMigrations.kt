/*
 * Rebuilds the Event table while the Room schema is upgraded from 46 to 47, so that afterwards it
 * holds exactly the columns in the two identical CREATE statements, in that order. The rows go out
 * and come back: a temporary table with the target layout is created, rows are copied into it by
 * column name, Event is dropped and recreated with the same layout, rows are copied back by
 * position, and the temporary table is dropped. Columns of the old Event that the list does not
 * name are never copied, so they disappear with the old table.
 */
package de.valvonor.kuechen.core.modules.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room applies this step when upgrading a version 46 file, provided the object is handed to the
 * database builder. Only raw SQL through the given SupportSQLiteDatabase is available here, not
 * DAOs.
 */
val MIGRATION_46_47 = object : Migration(46, 47) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val oldTableName = DB.TABLE.EVENT
        // Resolves to Eventtemporary. The name must not match an existing table, because CREATE
        // TABLE IF NOT EXISTS would otherwise keep that table with its own layout and rows.
        val newTableName = DB.TABLE.EVENT + "temporary"

        // The first copy names these columns, so the old Event table needs each of them, in any
        // order (40 to 42 appended their columns at the end of it).
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS $newTableName ("
                    + "id TEXT NOT NULL, "
                    + "allEventDetailsLoaded INTEGER NOT NULL DEFAULT 0, "
                    + "openCustomerServiceId TEXT, "
                    + "openCustomerServiceArticleCount INTEGER, "
                    + "openCustomerServiceArticleDeliverable INTEGER, "
                    + "eventTaskState TEXT, epId TEXT, typeId TEXT, "
                    + "openCustomerService INTEGER, "
                    + "startDate INTEGER, "
                    + "endDate INTEGER, "
                    + "category TEXT, "
                    + "driverKey TEXT, "
                    + "driverName TEXT, "
                    + "tourKey TEXT, "
                    + "tourName TEXT, "
                    + "vehicleKey TEXT, "
                    + "vehicleName TEXT, "
                    + "givenName TEXT, "
                    + "surname TEXT, "
                    + "customerKey TEXT, "
                    + "displayName TEXT, "
                    + "customerNumber TEXT, "
                    + "contactsList TEXT, "
                    + "outletNumber TEXT, "
                    + "orderKey TEXT, "
                    + "orderVehicle TEXT, "
                    + "orderNumber TEXT, "
                    + "orderNote TEXT, "
                    + "eventPaymentDue REAL, "
                    + "orderTour TEXT, salescity TEXT, "
                    + "salescompanyName TEXT, "
                    + "salescountry TEXT, "
                    + "salesdepartment TEXT, "
                    + "salesdisplayName TEXT, "
                    + "salesgivenName TEXT, "
                    + "salesid TEXT, "
                    + "salesjobTitle TEXT, "
                    + "salesmail TEXT, "
                    + "salesmailNickname TEXT, "
                    + "salesofficeLocation TEXT, "
                    + "salespostalCode TEXT, "
                    + "salesstreetAddress TEXT, "
                    + "salessurname TEXT, "
                    + "salesuserPrincipalName TEXT, "
                    + "salesuserType TEXT, "
                    + "customercity TEXT, "
                    + "customercompanyName TEXT, "
                    + "customercountry TEXT, "
                    + "customerdepartment TEXT, "
                    + "customerdisplayName TEXT, "
                    + "customergivenName TEXT, "
                    + "customerid TEXT, "
                    + "customerjobTitle TEXT, "
                    + "customermail TEXT, "
                    + "customermailNickname TEXT, "
                    + "customerofficeLocation TEXT, "
                    + "customerpostalCode TEXT, "
                    + "customerstreetAddress TEXT, "
                    + "customersurname TEXT, "
                    + "customeruserPrincipalName TEXT, "
                    + "customeruserType TEXT, "
                    + "coordinates TEXT, "
                    + "geoId TEXT, "
                    + "country TEXT, "
                    + "locality TEXT, "
                    + "postalCode TEXT, "
                    + "countryCode TEXT, "
                    + "streetName TEXT, "
                    + "streetNumber TEXT, "
                    + "isToday INTEGER, "
                    + "additionalText TEXT, "
                    + "geoEventOrderId TEXT, "
                    + "geoEventId TEXT, "
                    + "orderValueGross REAL, "
                    + "orderDownPayment REAL, "
                    + "orderValueNet REAL, "
                    + "orderBalance REAL, "
                    + "orderDiscount REAL, "
                    + "orderEarlyPaymentDiscount REAL, "
                    + "paymentDue REAL, "
                    + "PRIMARY KEY(id))",
        )

        // Reads the column names of the still empty new table through a query that returns no
        // rows, and use closes the cursor afterwards. joinToString separates with ", ", so columns
        // becomes "id, allEventDetailsLoaded, openCustomerServiceId, ..." in CREATE order, and the
        // list is written out only once.
        val columns = database.query("SELECT * FROM $newTableName LIMIT 0").use { it.columnNames.joinToString() }
        // Example: INSERT INTO Eventtemporary (id, allEventDetailsLoaded, ...) SELECT id,
        // allEventDetailsLoaded, ... FROM Event. Because allEventDetailsLoaded is named
        // explicitly, its DEFAULT 0 does not apply. A NULL in that column of the old table, or a
        // null or repeated id, breaks NOT NULL or PRIMARY KEY and makes the insert throw, which
        // stops the upgrade.
        database.execSQL("INSERT INTO $newTableName ($columns) SELECT $columns FROM $oldTableName")
        // The old table is dropped only after the copy has succeeded, so the rows already exist in
        // Eventtemporary before the original disappears.
        database.execSQL("DROP TABLE $oldTableName")
        // Recreates Event with the same definition as the temporary table, column for column, and
        // the order must stay identical because the copy back uses SELECT *. The table was just
        // dropped, so IF NOT EXISTS always creates it here.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS $oldTableName ("
                    + "id TEXT NOT NULL, "
                    + "allEventDetailsLoaded INTEGER NOT NULL DEFAULT 0, "
                    + "openCustomerServiceId TEXT, "
                    + "openCustomerServiceArticleCount INTEGER, "
                    + "openCustomerServiceArticleDeliverable INTEGER, "
                    + "eventTaskState TEXT, epId TEXT, typeId TEXT, "
                    + "openCustomerService INTEGER, "
                    + "startDate INTEGER, "
                    + "endDate INTEGER, "
                    + "category TEXT, "
                    + "driverKey TEXT, "
                    + "driverName TEXT, "
                    + "tourKey TEXT, "
                    + "tourName TEXT, "
                    + "vehicleKey TEXT, "
                    + "vehicleName TEXT, "
                    + "givenName TEXT, "
                    + "surname TEXT, "
                    + "customerKey TEXT, "
                    + "displayName TEXT, "
                    + "customerNumber TEXT, "
                    + "contactsList TEXT, "
                    + "outletNumber TEXT, "
                    + "orderKey TEXT, "
                    + "orderVehicle TEXT, "
                    + "orderNumber TEXT, "
                    + "orderNote TEXT, "
                    + "eventPaymentDue REAL, "
                    + "orderTour TEXT, salescity TEXT, "
                    + "salescompanyName TEXT, "
                    + "salescountry TEXT, "
                    + "salesdepartment TEXT, "
                    + "salesdisplayName TEXT, "
                    + "salesgivenName TEXT, "
                    + "salesid TEXT, "
                    + "salesjobTitle TEXT, "
                    + "salesmail TEXT, "
                    + "salesmailNickname TEXT, "
                    + "salesofficeLocation TEXT, "
                    + "salespostalCode TEXT, "
                    + "salesstreetAddress TEXT, "
                    + "salessurname TEXT, "
                    + "salesuserPrincipalName TEXT, "
                    + "salesuserType TEXT, "
                    + "customercity TEXT, "
                    + "customercompanyName TEXT, "
                    + "customercountry TEXT, "
                    + "customerdepartment TEXT, "
                    + "customerdisplayName TEXT, "
                    + "customergivenName TEXT, "
                    + "customerid TEXT, "
                    + "customerjobTitle TEXT, "
                    + "customermail TEXT, "
                    + "customermailNickname TEXT, "
                    + "customerofficeLocation TEXT, "
                    + "customerpostalCode TEXT, "
                    + "customerstreetAddress TEXT, "
                    + "customersurname TEXT, "
                    + "customeruserPrincipalName TEXT, "
                    + "customeruserType TEXT, "
                    + "coordinates TEXT, "
                    + "geoId TEXT, "
                    + "country TEXT, "
                    + "locality TEXT, "
                    + "postalCode TEXT, "
                    + "countryCode TEXT, "
                    + "streetName TEXT, "
                    + "streetNumber TEXT, "
                    + "isToday INTEGER, "
                    + "additionalText TEXT, "
                    + "geoEventOrderId TEXT, "
                    + "geoEventId TEXT, "
                    + "orderValueGross REAL, "
                    + "orderDownPayment REAL, "
                    + "orderValueNet REAL, "
                    + "orderBalance REAL, "
                    + "orderDiscount REAL, "
                    + "orderEarlyPaymentDiscount REAL, "
                    + "paymentDue REAL, "
                    + "PRIMARY KEY(id))",
        )
        // Copies by position, so the nth column of Eventtemporary goes into the nth column of
        // Event. If one CREATE statement gains a column the other lacks, SQLite rejects the insert
        // because the column counts differ. If two columns swap places in only one statement,
        // their values land in each other's columns without any error.
        database.execSQL("INSERT INTO $oldTableName SELECT * FROM $newTableName")
        // Removes the helper table, so only Event, now holding the migrated rows, remains after
        // this step.
        database.execSQL("DROP TABLE $newTableName")
    }
}
