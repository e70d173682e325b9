/*
 * Holds address parts and event details for one geo feature; every field is a nullable string or
 * Boolean.
 */
package de.valvonor.kuechen.core.modules.events.data.geo

import com.google.gson.annotations.SerializedName

data class GeoProperties (
    @SerializedName("id") var id: String?,
    @SerializedName("country") var country: String?,
    @SerializedName("locality") var locality: String?,
    @SerializedName("postalCode") var postalCode: String?,
    @SerializedName("countryCode") var countryCode: String?,
    @SerializedName("streetName") var streetName: String?,
    @SerializedName("streetNumber") var streetNumber: String?,
    @SerializedName("is-today") val isToday: Boolean?,
    @SerializedName("additional-text") val additionalText: String?,
    @SerializedName("order-id") val orderId: String?,
    @SerializedName("event-id") val eventId: String?
)
