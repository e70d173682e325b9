/*
 * Room data access for the Event table, with one-shot list reads and Flow reads,
 * replace-on-conflict inserts, and deletes of every row, of one id, or only of customer-service
 * rows.
 */
package de.valvonor.kuechen.core.modules.events.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.valvonor.kuechen.core.modules.events.data.Event
import kotlinx.coroutines.flow.Flow

@Dao
interface EventsDao {

    /**
     * Each read is wrapped in a Room transaction, so it sees one consistent table state.
     */
    @Transaction
    @Query("SELECT * FROM Event")
    fun getAllEvents(): List<Event>?

    @Transaction
    @Query("SELECT * FROM Event")
    fun getAllEventsFlow(): Flow<List<Event>?>

    /**
     * Customer-service events are rows with a non-null openCustomerServiceId, the same filter that
     * deleteCustomerServiceEvents uses.
     */
    @Transaction
    @Query("SELECT * FROM Event WHERE openCustomerServiceId IS NOT NULL")
    fun getAllCustomerServiceEvents(): List<Event>?

    @Transaction
    @Query("SELECT * FROM Event WHERE openCustomerServiceId IS NOT NULL")
    fun getAllCustomerServiceEventsFlow(): Flow<List<Event>?>

    /**
     * Returns only the events whose id is in eventIds, and ids with no stored row are skipped.
     */
    @Transaction
    @Query("SELECT * FROM Event where id IN (:eventIds)")
    fun getSingleEventsList(eventIds: Array<String>?): List<Event>?

    @Transaction
    @Query("SELECT * FROM Event where id = :eventId")
    fun getSingleEvent(eventId: String?): Event?

    @Transaction
    @Query("SELECT * FROM Event where id = :eventId")
    fun getSingleEventFlow(eventId: String?): Flow<Event>?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(events: List<Event>?)

    /**
     * Replaces a stored event that has the same key, so callers can write back an updated copy.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: Event)

    /**
     * True when the table holds at least one row.
     */
    @Transaction
    @Query("SELECT EXISTS (SELECT * FROM Event)")
    fun isExists(): Boolean

    /**
     * Unlike getSingleEvent's =, IS with a null eventId matches rows whose id is NULL and
     * deletes them.
     */
    @Query("DELETE FROM Event where id is :eventId")
    fun deleteEventByEventId(eventId: String?)

    /**
     * Clears every event, including customer-service ones.
     */
    @Query("DELETE FROM Event")
    fun deleteEvents()

    /**
     * Events without an openCustomerServiceId stay in the table.
     */
    @Query("DELETE FROM Event WHERE openCustomerServiceId IS NOT NULL")
    fun deleteCustomerServiceEvents()


}
