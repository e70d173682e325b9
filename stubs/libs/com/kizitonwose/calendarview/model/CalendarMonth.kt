// Stand-in for kizitonwose CalendarView 1.x's CalendarMonth: a month and its grid of weeks.
package com.kizitonwose.calendarview.model

import java.time.YearMonth

data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val month: Int get() = yearMonth.monthValue
}
