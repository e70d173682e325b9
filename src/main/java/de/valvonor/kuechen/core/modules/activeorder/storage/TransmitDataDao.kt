/*
 * Room DAO for the TransmitRequest table. It bulk-inserts requests with REPLACE and can clear the
 * whole table. It can also delete or select rows by an eventId pattern, and both of those take the
 * same LIKE argument.
 */
package de.valvonor.kuechen.core.modules.activeorder.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataRequest

@Dao
interface TransmitDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(events: List<TransmitDataRequest>)

    /**
     * This overload has no argument and empties the whole table.
     */
    @Query("DELETE FROM TransmitRequest")
    fun deleteTransmitDataRequests()

    /**
     * LIKE treats % and _ in eventId as wildcards. Without them it matches eventId exactly,
     * ignoring ASCII case.
     */
    @Query("DELETE FROM TransmitRequest WHERE eventId LIKE :eventId")
    fun deleteTransmitDataRequests(eventId: String)

    /**
     * Uses the same LIKE matching as the delete overload, so a pattern that deletes a set of rows
     * selects the same set here.
     */
    @Query("SELECT * FROM TransmitRequest WHERE eventId LIKE :eventId")
    fun getTransmitDataRequests(eventId: String): List<TransmitDataRequest>

}
