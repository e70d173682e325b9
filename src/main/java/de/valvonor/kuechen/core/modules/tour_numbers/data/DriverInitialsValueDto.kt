/*
 * One Gson-mapped driver entry, where both the display name and the initials may be null.
 */
package de.valvonor.kuechen.core.modules.tour_numbers.data

import com.google.gson.annotations.SerializedName

data class DriverInitialsValueDto(
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("initials")
    val initials: String?,
)
