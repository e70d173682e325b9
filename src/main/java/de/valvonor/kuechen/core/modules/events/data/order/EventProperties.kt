/*
 * Gson-mapped event metadata: ids, customer-service flag, time span, category, and driver, tour
 * and vehicle details.
 */
package de.valvonor.kuechen.core.modules.events.data.order

import com.google.gson.annotations.SerializedName
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import org.joda.time.DateTime

data class EventProperties(
    @SerializedName("epId") val epId: String?,
    @SerializedName("typeId") val typeId: String?,
    @SerializedName("openCustomerService") val openCustomerService: Boolean?,
    @SerializedName("start") val startDate: DateTime?,
    @SerializedName("end") val endDate: DateTime?,
    @SerializedName("categorie") val category: EventCategory?,

    val driverKey: String?,
    val driverName: String?,

    val tourKey: String?,
    val tourName: String?,

    val vehicleKey: String?,
    val vehicleName: String?,
    val vehicleNumber: String?
)
