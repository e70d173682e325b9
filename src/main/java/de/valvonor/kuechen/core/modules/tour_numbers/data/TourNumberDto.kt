/*
 * Gson maps German JSON keys onto tour fields, and any field may be null in the payload.
 */
package de.valvonor.kuechen.core.modules.tour_numbers.data

import com.google.gson.annotations.SerializedName

data class TourNumberDto(
    @SerializedName("Kuerzel")
    val driverInitial: String?,
    @SerializedName("Tournummer")
    val tourNumber: String?,
    @SerializedName("Bezeichnung")
    val description: String?,
)
