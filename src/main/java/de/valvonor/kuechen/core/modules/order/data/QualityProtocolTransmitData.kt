/*
 * Gson payload for the quality protocol, with the customer-service flag, the acceptance check and
 * an optional note.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

data class QualityProtocolTransmitData(
    @SerializedName("customerService")
    val customerService: Boolean,
    @SerializedName("acceptedChecked")
    val acceptedChecked: Boolean,
    @SerializedName("note")
    val note: String?
)
