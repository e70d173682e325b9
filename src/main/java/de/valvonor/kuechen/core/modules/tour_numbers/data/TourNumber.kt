package de.valvonor.kuechen.core.modules.tour_numbers.data

import androidx.room.Entity

/**
 * driverInitial and tourNumber together are the key, so each pair is one row.
 */
@Entity(tableName = "TourNumber", primaryKeys = ["driverInitial", "tourNumber"])
data class TourNumber(
    val driverInitial: String,
    val tourNumber: String,
    val description: String,
    val selected: Boolean
)
