/*
 * Pairs an Event with a calendar date and a start and end DateTime, all non-null.
 */
package de.valvonor.kuechen.modules.calendar.items

import de.valvonor.kuechen.core.modules.events.data.Event
import org.joda.time.DateTime

data class CalendarEventWrapper(
    val event: Event,
    val calendarDate: DateTime,
    val startDate: DateTime,
    val endDate: DateTime
)
