/*
 * Holds one calendar list entry: nullable preformatted text for the date, order, customer and
 * location, display flags that mostly default to false, and the source Event.
 */
package de.valvonor.kuechen.modules.calendar.items

import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import org.joda.time.DateTime

data class CalendarEventData(
    val dateNumber: String?, val dateDay: String?,
    val orderId: String?,
    val customerName: String?, val location: String?,
    val categoryIcon: EventCategory,
    val isToday: Boolean = false,
    val showDate: Boolean = false,
    val showDivider: Boolean, val date: DateTime?,
    val showTodayIndicator: Boolean = false,
    val isInThePast: Boolean = false,
    val event: Event,
    val monthName: String? = null
)
