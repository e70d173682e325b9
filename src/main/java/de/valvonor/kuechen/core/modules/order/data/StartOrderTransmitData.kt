/*
 * Gson-serialized payload for the start-order step, carrying the payment-due flag.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

/**
 * acceptedImageChecked defaults to false, so callers may leave it out.
 */
data class StartOrderTransmitData(
    @SerializedName("paymentDue") val paymentDue: Boolean,
    @SerializedName("acceptedImageChecked") val acceptedImageChecked: Boolean = false
)
