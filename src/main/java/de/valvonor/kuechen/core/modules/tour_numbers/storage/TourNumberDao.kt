/*
 * Room access to cached tours: plain reads for blocking callers, Flow reads that re-emit whenever
 * the TourNumber table changes, and suspend writes, with selection tracked by the selected column
 * that deselectAll resets on every row.
 */
package de.valvonor.kuechen.core.modules.tour_numbers.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber
import kotlinx.coroutines.flow.Flow

@Dao
interface TourNumberDao {

    @Query("SELECT * FROM TourNumber")
    fun getAllTourNumbers(): List<TourNumber>

    @Query("SELECT * FROM TourNumber")
    fun getAllTourNumbersFlow(): Flow<List<TourNumber>>

    @Query("SELECT * FROM TourNumber WHERE selected = 1")
    fun getSelectedTourNumbers(): List<TourNumber>

    @Query("SELECT * FROM TourNumber  WHERE selected = 1" )
    fun getSelectedTourNumbersFlow(): Flow<List<TourNumber>>

    @Query("UPDATE TourNumber SET selected = 0")
    suspend fun deselectAll()

    /**
     * Updates the stored row whose tourNumber matches; a tour with no matching row is ignored, not
     * inserted.
     */
    @Update
    suspend fun persist(tourNumbers: TourNumber)

    @Query("DELETE FROM TourNumber")
    suspend fun deleteTourNumbers()

    /**
     * Default conflict strategy aborts, so an already stored driverInitial and tourNumber pair
     * fails the insert; clear the table first.
     */
    @Insert
    suspend fun insert(tourNumbers: List<TourNumber>)

    /**
     * Not suspend, so callers must run it off the main thread; it is true once any row is stored.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM TourNumber)")
    fun isExists(): Boolean

}
