/*
 * Raw date text and zone id from JSON; DateTimeSerializer uses the zone to parse the date.
 */
package de.valvonor.kuechen.core.modules.events.data

import com.google.gson.annotations.SerializedName

data class EventDate(
    @SerializedName("dateTime")
    val date: String?,

    @SerializedName("timeZone")
    val timeZone: String?
)
