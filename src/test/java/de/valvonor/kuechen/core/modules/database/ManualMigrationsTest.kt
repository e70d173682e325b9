/*
 * Builds a database file in the version 46 shape out of the current schema, then opens it through
 * Room with MIGRATION_46_47 added and checks that the seeded Event and RetainerReason rows come
 * back in the right fields. createVersion46File has Room create the current file first. It then
 * reopens the file with a plain framework helper, rewrites the tables and stamps version 46. The
 * test opens Room only after that, so Room reads the stored version and migrates from it.
 */
package de.valvonor.kuechen.core.modules.database

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import de.valvonor.kuechen.core.modules.events.data.EventTaskState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManualMigrationsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A version 48 file turned back into the version 46 schema: no TourNumber table, and Event as 39 to 40
     * built it (customerNumber INTEGER, no vehicleNumber) with the columns of 40 to 41 and 41 to 42 at its end. */
    private fun createVersion46File(name: String) {
        // Removes any file a previous run left behind. Room then creates the file anew, and only
        // when writableDatabase is first touched, which is why the next line opens and closes it.
        context.deleteDatabase(name)
        Room.databaseBuilder(context, Database::class.java, name).allowMainThreadQueries().build()
            .apply { openHelper.writableDatabase; close() }
        // The callback's empty onCreate and onUpgrade let this helper open the file Room just made
        // without creating or upgrading anything.
        val config = SupportSQLiteOpenHelper.Configuration.builder(context).name(name)
            .callback(object : SupportSQLiteOpenHelper.Callback(48) {
                override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) {}
                override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        // Opening through the framework factory, not through Room, means no migration runs while
        // the tables are rewritten.
        val helper = FrameworkSQLiteOpenHelperFactory().create(config)
        val db = helper.writableDatabase
        // These columns are moved to the end of the rebuilt table, in this order.
        val appended = listOf("allEventDetailsLoaded INTEGER NOT NULL DEFAULT 0", "openCustomerServiceId TEXT",
            "openCustomerServiceArticleCount INTEGER", "openCustomerServiceArticleDeliverable INTEGER")
        val columns = db.query("PRAGMA table_info(Event)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) to c.getString(2) else null }.toList()
        }.filter { (name, _) -> name != "vehicleNumber" && appended.none { it.startsWith("$name ") } }
            .map { (name, type) -> if (name == "customerNumber") "$name INTEGER" else "$name $type" }
        // The test later asserts that the migrated database has no TourNumber rows.
        db.execSQL("DROP TABLE TourNumber")
        db.execSQL("DROP TABLE Event")
        db.execSQL("CREATE TABLE Event (${(columns + appended).joinToString()}, PRIMARY KEY(id))")
        // customerNumber is stored as the integer 1234, and the migration must turn it into the
        // string "1234" checked below.
        db.execSQL("INSERT INTO Event (id, allEventDetailsLoaded, openCustomerServiceId, eventTaskState, orderNumber, "
                + "customerNumber, vehicleKey, paymentDue) VALUES ('e1', 1, 'cs1', 'COMPLETED', 'A-100', 1234, 'V1', 12.5)")
        // Inserting without column names relies on RetainerReason having exactly these five
        // columns in this order.
        db.execSQL("INSERT INTO RetainerReason VALUES ('r1', 'Anzahlung', 'driver', 1, 0)")
        // Writes SQLite's user_version, which Room compares with its own version on open to choose
        // the migrations.
        db.version = 46
        helper.close()
    }

    @Test
    fun migrations46To48KeepEveryRowInItsColumns() {
        createVersion46File("migration46.db")

        val database = Room.databaseBuilder(context, Database::class.java, "migration46.db")
            .addMigrations(MIGRATION_46_47).allowMainThreadQueries().build()

        val event = database.eventsDao().getSingleEvent("e1")!!
        assertEquals(true, event.allEventDetailsLoaded)
        assertEquals("cs1", event.openCustomerServiceId)
        assertEquals(EventTaskState.COMPLETED, event.eventTaskState)
        assertEquals("A-100", event.order?.orderNumber)
        assertEquals("1234", event.customer?.customerNumber)
        assertEquals("V1", event.properties?.vehicleKey)
        assertEquals(12.5, event.paymentDue?.paymentDue)
        assertEquals(listOf("r1"), database.retainerReasonDao().getRetainerReasons().map { it.retainerReasonKey })
        assertFalse(database.tourNumberDao().isExists())
        // No table named Eventtemporary may be left after the migration's table rebuild.
        database.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE name = 'Eventtemporary'")
            .use { assertEquals(0, it.count) }
        database.close()
        // Stops the global Koin context so a later test can start it again.
        stopKoin()
    }
}
