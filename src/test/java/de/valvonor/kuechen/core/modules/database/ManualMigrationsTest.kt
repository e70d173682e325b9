package de.valvonor.kuechen.core.modules.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManualMigrationsTest {

    private fun openAt46(): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(46) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            })
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    @Test
    fun migration46to47KeepsEveryEventRowInItsColumns() {
        val db = openAt46()
        // the version 46 Event table has the column list of the rebuild's scratch table
        val statements = mutableListOf<String>()
        MIGRATION_46_47.migrate(object : SupportSQLiteDatabase by db {
            override fun execSQL(sql: String) { statements += sql }
        })
        db.execSQL(statements.first().replace("Eventtemporary", "Event"))
        db.execSQL("INSERT INTO Event (id, allEventDetailsLoaded, orderNumber, paymentDue) VALUES ('e1', 1, 'A-100', 12.5)")

        MIGRATION_46_47.migrate(db)

        db.query("SELECT id, allEventDetailsLoaded, orderNumber, paymentDue FROM Event").use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals("e1", c.getString(0))
            assertEquals(1, c.getInt(1))
            assertEquals("A-100", c.getString(2))
            assertEquals(12.5, c.getDouble(3), 0.0)
        }
        db.query("SELECT name FROM sqlite_master WHERE name = 'Eventtemporary'").use { assertEquals(0, it.count) }
    }
}
