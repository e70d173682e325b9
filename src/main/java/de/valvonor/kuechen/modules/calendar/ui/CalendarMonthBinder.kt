/*
 * Fills the weekday legend of each month header with narrow, upper-cased day names in the default
 * locale, taken from weekDays in the order given.
 */
package de.valvonor.kuechen.modules.calendar.ui

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class CalendarMonthBinder(private val weekDays: Array<DayOfWeek>) :
    MonthHeaderFooterBinder<MonthViewContainer> {
    override fun create(view: View) = MonthViewContainer(view)
    override fun bind(container: MonthViewContainer, month: CalendarMonth) {
        // Setup each header day text if we have not done that already.
        if (container.legendLayout.tag == null) {
            container.legendLayout.tag = month.yearMonth
            container.legendLayout.children.map { it as TextView }
                .forEachIndexed { index, tv ->
                    tv.text =
                        weekDays[index].getDisplayName(TextStyle.NARROW, Locale.getDefault())
                            .uppercase(Locale.ROOT)
                }
        }
    }
}
