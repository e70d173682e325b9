/*
 * Wraps one Gson-parsed page of events and its nextLink value.
 */
package de.valvonor.kuechen.core.modules.events.data

import com.google.gson.annotations.SerializedName

data class EventsPageResponse(
    @SerializedName("value")
    val value: List<Event>?,
    @SerializedName("nextLink")
    val nextPage: String?
) {
    /**
     * True only for exactly 100 items; a null list or any other count gives false.
     */
    fun canLoadMore(): Boolean = value?.size == 100
}
