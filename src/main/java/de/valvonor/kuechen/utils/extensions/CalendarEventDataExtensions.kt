/*
 * Helpers that turn an event's date into a LocalDate and compare it with a selected day.
 */
package de.valvonor.kuechen.utils.extensions

import de.valvonor.kuechen.modules.calendar.items.CalendarEventData
import java.time.LocalDate

/**
 * Falls back to today when the event has no date.
 */
fun CalendarEventData.getCalendarDate(): LocalDate =
    date?.let {
        LocalDate.of(
            it.year,
            it.monthOfYear,
            it.dayOfMonth,
        )
    } ?: LocalDate.now()

/**
 * A null selectedDate never matches, because getCalendarDate never returns null.
 */
fun CalendarEventData.isStartDateTheSameAsSelectedDate(selectedDate: LocalDate?): Boolean =
    getCalendarDate() == selectedDate
