/*
 * Holds the views of one calendar day cell, looked up through the generated binding of the day
 * layout, for CalendarDayBinder to style.
 */
package de.valvonor.kuechen.modules.calendar.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kizitonwose.calendarview.ui.ViewContainer
import de.valvonor.kuechen.databinding.ViewCalendarDayBinding

class DayViewContainer(view: View) : ViewContainer(view){
    /**
     * Each property calls bind on the same view again, so all five refer to views of this one
     * cell.
     */
    val textView : TextView = ViewCalendarDayBinding.bind(view).calendarDayText
    val eventIndicator : View = ViewCalendarDayBinding.bind(view).vEventIndicator
    val todayBackground : View = ViewCalendarDayBinding.bind(view).vTodayBackground
    val selectedDayBackgroundView : View = ViewCalendarDayBinding.bind(view).vSelectedDayBackground
    val clRootView : ConstraintLayout = ViewCalendarDayBinding.bind(view).clRootView
}
