package de.valvonor.kuechen.utils.pickers

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat
import org.joda.time.DateTime

/**
 * Asks for a date and then a time and hands them on with the month counted from 1, as
 * DateTime(year, month, day, hour, minute) takes it. Starts from initialDate, else from now.
 * With allDay only the date is asked and the hour is hourOfDayAllDay, minute 0.
 */
fun showDateTimePicker(
    context: Context,
    initialDate: DateTime? = null,
    allDay: Boolean = false,
    hourOfDayAllDay: Int = 0,
    onSelected: (year: Int, month: Int, day: Int, hour: Int, minute: Int) -> Unit
) {
    val start = initialDate ?: DateTime.now()
    DatePickerDialog(context, { _, year, monthOfYear, dayOfMonth ->
        val month = monthOfYear + 1
        if (allDay) {
            onSelected(year, month, dayOfMonth, hourOfDayAllDay, 0)
        } else {
            TimePickerDialog(context, { _, hour, minute ->
                onSelected(year, month, dayOfMonth, hour, minute)
            }, start.hourOfDay, start.minuteOfHour, DateFormat.is24HourFormat(context)).show()
        }
    }, start.year, start.monthOfYear - 1, start.dayOfMonth).show()
}

@JvmName("showDateTimePickerExtension")
fun Context.showDateTimePicker(
    initialDate: DateTime? = null,
    allDay: Boolean = false,
    hourOfDayAllDay: Int = 0,
    onSelected: (year: Int, month: Int, day: Int, hour: Int, minute: Int) -> Unit
) = showDateTimePicker(this, initialDate, allDay, hourOfDayAllDay, onSelected)
