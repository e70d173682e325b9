/*
 * Holds the assembly and delivery dates as plain strings, plus an order key, all non-null.
 */
package de.valvonor.kuechen.core.modules.events.data.customerservice

data class ScheduleOpenCustomerServicePartnerDto(
    val assemblyDate: String,
    val deliveryDate: String,
    val orderKey: String
)
