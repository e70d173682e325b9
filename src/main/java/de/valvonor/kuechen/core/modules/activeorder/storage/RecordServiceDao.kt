/*
 * Room DAO for the recordservicerequest table. It reads rows by epId and orderPosNumber, by epId
 * alone, or all at once, and it can observe all rows as a Flow. It also inserts, updates and
 * deletes rows. The methods that are not suspend functions block the calling thread, and Room by
 * default rejects them on the main thread.
 */
package de.valvonor.kuechen.core.modules.activeorder.storage

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest
import kotlinx.coroutines.flow.Flow

@Dao
interface RecordServiceDao {

    /**
     * Returns null when no row matches; if several match, Room returns the first one.
     */
    @Query("SELECT * FROM recordservicerequest WHERE epId = :epId AND orderPosNumber = :orderPosNumber")
    fun getRecordService(epId: String, orderPosNumber: String): RecordServiceRequest?

    @Query("SELECT * FROM recordservicerequest ORDER BY orderPosNumber DESC")
    fun getRecordServicesFlow(): Flow<List<RecordServiceRequest>>

    /**
     * Has no ORDER BY, so the row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM recordservicerequest")
    fun getRecordServices(): List<RecordServiceRequest>

    @Query("SELECT * FROM recordservicerequest WHERE epId = :epId ORDER BY orderPosNumber DESC")
    fun getRecordServicesById(epId: String): List<RecordServiceRequest>

    /**
     * With REPLACE, a row that conflicts on its key is deleted first, so this insert also works as
     * an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recordServiceRequest: RecordServiceRequest)

    /**
     * Matches the row by primary key; a row with no match is left unwritten rather than inserted.
     */
    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(recordServiceRequest: RecordServiceRequest)

    /**
     * Any collector of getRecordServicesFlow then receives an empty list.
     */
    @Query("DELETE FROM recordservicerequest")
    fun removeRecordServices()

    @Query("DELETE FROM recordservicerequest WHERE epId = :epId")
    fun removeRecordServicesByEpId(epId: String)

    /**
     * Matches by primary key only; the other fields of the argument are ignored.
     */
    @Delete
    suspend fun removeRecordService(recordServiceRequest: RecordServiceRequest)
}
