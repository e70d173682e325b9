/*
 * Room DAO that keeps the retainer reasons as a table, written as whole lists, wiped in one call
 * and read back synchronously.
 */
package de.valvonor.kuechen.core.modules.activeorder.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason

@Dao
interface RetainerReasonDao {

    /**
     * REPLACE overwrites rows with an existing key, so inserting a list again does not duplicate
     * rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(events: List<RetainerReason>)

    @Query("DELETE FROM retainerreason")
    fun deleteRetainerReasons()

    @Query("SELECT * FROM retainerreason")
    fun getRetainerReasons(): List<RetainerReason>

}
