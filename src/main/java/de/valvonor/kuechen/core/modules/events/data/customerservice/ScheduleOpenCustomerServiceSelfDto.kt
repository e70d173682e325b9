/*
 * Carries the assembly date, pickup date and order key as plain strings.
 */
package de.valvonor.kuechen.core.modules.events.data.customerservice

data class ScheduleOpenCustomerServiceSelfDto(
    val assemblyDate: String,
    val pickupDate: String,
    val orderKey: String,
)
