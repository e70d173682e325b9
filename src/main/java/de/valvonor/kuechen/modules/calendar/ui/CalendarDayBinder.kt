/*
 * Binds each day cell of the calendar. Days of the shown month get a day number, a click handler,
 * an event dot when their date is in usedDatesForList, and a today, selected or plain style. Days
 * from neighbouring months are hidden and cannot be clicked. The selected date is read through
 * getSelectedDate on every bind, so the caller must rebind cells after changing the selection for
 * the highlight to move.
 */
package de.valvonor.kuechen.modules.calendar.ui

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import java.time.LocalDate

class CalendarDayBinder(
    private val today: LocalDate,
    private val usedDatesForList: List<LocalDate>,
    private val onDayClickListener: (CalendarDay) -> Unit,
    private val getSelectedDate: () -> LocalDate?
) : DayBinder<DayViewContainer> {

    override fun create(view: View): DayViewContainer {
        return DayViewContainer(view)
    }

    /**
     * Containers are recycled across days, so every branch sets again each view it uses. Otherwise
     * a recycled cell could keep an earlier day's background, dot or listener.
     */
    override fun bind(container: DayViewContainer, day: CalendarDay) {
        val textView: TextView = container.textView
        val todayBackground: View = container.todayBackground
        val selectedDayBackgroundView: View = container.selectedDayBackgroundView
        textView.text = day.date.dayOfMonth.toString()
        if (day.owner == DayOwner.THIS_MONTH) {
            // -> Normale Ansicht / Tage in diesem Monat
            textView.visibility = View.VISIBLE
            container.clRootView.setOnClickListener {
                onDayClickListener(day)
            }
            // contains scans the list once for every bound in-month cell.
            container.eventIndicator.visibility =
                if (usedDatesForList.contains(day.date)) View.VISIBLE else View.GONE
            // Today takes priority over selection. If the selected date is today, only the today
            // background shows, with white text and the white event dot.
            if (day.date == today) {
                textView.setTextColor(getColor(R.color.white))
                todayBackground.visibility = View.VISIBLE
                selectedDayBackgroundView.visibility = View.INVISIBLE
                container.eventIndicator.setBackgroundResource(R.drawable.drawable_shape_oval_calendar_event_indicator_white)
            } else if (day.date == getSelectedDate()) {
                textView.setTextColor(getColor(R.color.primary500))
                selectedDayBackgroundView.visibility = View.VISIBLE
                todayBackground.visibility = View.INVISIBLE
                container.eventIndicator.setBackgroundResource(R.drawable.drawable_shape_oval_calendar_event_indicator_white)
            } else {
                textView.setTextColor(getColor(R.color.black))
                todayBackground.visibility = View.INVISIBLE
                selectedDayBackgroundView.visibility = View.INVISIBLE
                container.eventIndicator.setBackgroundResource(R.drawable.drawable_shape_oval_calendar_event_indicator)
            }
        } else {
            // -> Ausgeblendete Ansicht / Tage außerhalb des Monats
            textView.visibility = View.INVISIBLE
            todayBackground.visibility = View.INVISIBLE
            selectedDayBackgroundView.visibility = View.INVISIBLE
            container.eventIndicator.visibility = View.GONE
            // Clearing the listener stops a recycled cell from still reporting the in-month day it
            // was last bound to.
            container.clRootView.setOnClickListener(null)
        }
    }


}
