/*
 * Pairs an event id and a transmit payload, both given Gson serialized names, with an optional
 * generic response that has no such annotation.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

import com.google.gson.annotations.SerializedName

import de.valvonor.kuechen.core.base.GenericResponse

data class TransmitDataRequest(
    @SerializedName("eventId")
    val eventId: String,
    @SerializedName("request")
    val request: TransmitObjectRequest,
    val response: GenericResponse<*, *>?
)
