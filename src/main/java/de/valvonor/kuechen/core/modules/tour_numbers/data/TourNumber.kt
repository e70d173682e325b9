/*
 * Room row for one tour, keyed only by tourNumber, where selected marks the tours the user has
 * picked.
 */
package de.valvonor.kuechen.core.modules.tour_numbers.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.valvonor.kuechen.core.modules.database.DB

@Entity(tableName = DB.TABLE.TOUR_NUMBER)
data class TourNumber(
    val driverInitial: String,
    @PrimaryKey
    val tourNumber: String,
    val description: String,
    val selected: Boolean
)
