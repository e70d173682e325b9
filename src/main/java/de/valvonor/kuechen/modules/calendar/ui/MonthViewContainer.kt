/*
 * Holds the weekday legend row of a month header for CalendarMonthBinder to fill.
 */
package de.valvonor.kuechen.modules.calendar.ui

import android.view.View
import android.widget.LinearLayout
import com.kizitonwose.calendarview.ui.ViewContainer
import de.valvonor.kuechen.databinding.ViewCalendarHeaderBinding

class MonthViewContainer(view: View) : ViewContainer(view) {
    val legendLayout: LinearLayout = ViewCalendarHeaderBinding.bind(view).llWeekDays
}
