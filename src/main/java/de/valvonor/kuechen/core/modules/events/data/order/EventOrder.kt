/*
 * Gson-mapped order details: identifiers, vehicle, tour, note and the amount due.
 */
package de.valvonor.kuechen.core.modules.events.data.order

import com.google.gson.annotations.SerializedName

data class EventOrder(
    @SerializedName("orderKey") val orderKey: String?,
    @SerializedName("orderVehicle") val orderVehicle: String?,
    @SerializedName("orderNumber") val orderNumber: String?,
    @SerializedName("orderNote") val orderNote: String?,
    @SerializedName("paymentDue") var paymentDue: Double?,
    @SerializedName("orderTour") val orderTour: String?
)
