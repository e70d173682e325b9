/*
 * Presence entry read from a batch response; both fields are null when missing from JSON.
 */
package de.valvonor.kuechen.core.modules.batch.data

import com.google.gson.annotations.SerializedName

data class BatchContactPresence(
    @SerializedName("id")
    val id: String?,
    @SerializedName("availability")
    val availability: PresenceType?
)
