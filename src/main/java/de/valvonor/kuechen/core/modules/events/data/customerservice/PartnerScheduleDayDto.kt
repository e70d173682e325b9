/*
 * Holds one day's working-value figures, with the day kept as a nullable string.
 */
package de.valvonor.kuechen.core.modules.events.data.customerservice

data class PartnerScheduleDayDto(
    val day: String?,
    val maxWorkingDayValue: Int?,
    val planableWorkingDayValue: Int?,
    val planedWorkingDayValue: Int?
)
