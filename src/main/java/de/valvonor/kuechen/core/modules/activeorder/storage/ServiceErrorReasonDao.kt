/*
 * Room DAO for service-error reasons: it bulk-inserts lists, clears the table and exposes the
 * stored rows as an observable Flow.
 */
package de.valvonor.kuechen.core.modules.activeorder.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import kotlinx.coroutines.flow.Flow

@Dao
interface ServiceErrorReasonDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(events: List<ServiceErrorReason>)

    @Query("DELETE FROM serviceerrorreason")
    fun deleteServiceErrorReasons()

    /**
     * Emits the current rows when collected and again after each change to the table, including
     * the delete above.
     */
    @Query("SELECT * FROM serviceerrorreason")
    fun getServiceErrorReasonsFlow(): Flow<List<ServiceErrorReason>>

}
