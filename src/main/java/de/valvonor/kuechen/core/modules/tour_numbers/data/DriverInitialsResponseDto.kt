/*
 * Gson payload wrapping an optional list of driver name and initials entries.
 */
package de.valvonor.kuechen.core.modules.tour_numbers.data

import com.google.gson.annotations.SerializedName

data class DriverInitialsResponseDto(
    @SerializedName("value")
    val value: List<DriverInitialsValueDto>?,
)
