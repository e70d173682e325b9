/*
 * Gson-serialized signature step payload: three consent checkbox flags, the customer's name and an
 * optional email.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

/**
 * All three Boolean flags are always written to the JSON, including false values.
 */
data class SignatureTransmitData(
    @SerializedName("checkboxTerms") val checkboxTerms: Boolean,
    @SerializedName("checkboxDigitalSignature") val checkboxDigitalSignature: Boolean,
    @SerializedName("checkboxAdvertising") val checkboxAdvertising: Boolean,
    @SerializedName("customerName") val customerName: String,
    @SerializedName("customerEmail") val customerEmail: String?
)
