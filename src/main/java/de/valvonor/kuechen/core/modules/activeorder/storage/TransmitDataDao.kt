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

    @Query("DELETE FROM transmitdatarequest")
    fun deleteTransmitDataRequests()

    /**
     * LIKE treats % and _ in eventId as wildcards. Without them it matches orderPosNumber exactly,
     * ignoring ASCII case.
     */
    @Query("DELETE FROM transmitdatarequest WHERE orderPosNumber LIKE :eventId")
    fun deleteTransmitDataRequests(eventId: String)

    @Query("SELECT * FROM transmitdatarequest WHERE orderPosNumber LIKE :eventId")
    fun getTransmitDataRequests(eventId: String): List<TransmitDataRequest>

}
