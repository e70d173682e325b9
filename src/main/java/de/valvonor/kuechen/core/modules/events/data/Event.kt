/*
 * Gson model of one event, bundling its properties, customer, outlet, order, employee, geo data
 * and payment state under their JSON keys. Fields without @SerializedName are read under their own
 * property names. eventTaskState is mutable state outside the data-class identity, so two events
 * that differ only in task state compare as equal.
 */
package de.valvonor.kuechen.core.modules.events.data

import com.google.gson.annotations.SerializedName

import de.valvonor.kuechen.core.modules.events.data.geo.EventGeoData
import de.valvonor.kuechen.core.modules.events.data.order.Customer
import de.valvonor.kuechen.core.modules.events.data.order.Employee
import de.valvonor.kuechen.core.modules.events.data.order.EventOrder
import de.valvonor.kuechen.core.modules.events.data.order.EventProperties
import de.valvonor.kuechen.core.modules.events.data.order.Outlet
import de.valvonor.kuechen.core.modules.order.data.PaymentDue

data class Event(
    @SerializedName("eventId")
    val eventId: String,

    @SerializedName("event")
    val properties: EventProperties?,

    @SerializedName("customer")
    val customer: Customer?,

    @SerializedName("outlet")
    val outlet: Outlet?,

    @SerializedName("order")
    val order: EventOrder?,

    @SerializedName("employee")
    val employee: Employee?,

    @SerializedName("geoJson")
    val geoJSON: EventGeoData?,

    val allEventDetailsLoaded: Boolean = false,
    val openCustomerServiceId: String?,
    val openCustomerServiceArticleCount: Int?,
    val openCustomerServiceArticleDeliverable: Int?,

    @SerializedName("paymentDue")
    val paymentDue: PaymentDue?
) {
    // Declared outside the constructor, so it is not part of equals, hashCode and copy
    var eventTaskState: EventTaskState? = null
}
