// Stand-in for kizitonwose CalendarView 1.x: months paged sideways, each a header and week rows filled by the app's binders.
package com.kizitonwose.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/** Layout attributes: app:cv_dayViewResource (layout of a day cell), app:cv_monthHeaderResource (layout of a month header). */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val dayViewResource = layoutAttribute(attrs, "cv_dayViewResource")
    private val monthHeaderResource = layoutAttribute(attrs, "cv_monthHeaderResource")

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            updateMonthConfiguration()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            updateMonthConfiguration()
        }

    /** Called with the month that is shown once a scroll between months has come to rest. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY
    private var months: List<CalendarMonth> = emptyList()
    private var lastShownMonth: CalendarMonth? = null

    init {
        // Months always page sideways here, whereas the library reads cv_orientation and
        // cv_scrollMode, which are vertical and continuous by default.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        itemAnimator = null
        adapter = MonthAdapter()
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthShown()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (scrollState == SCROLL_STATE_IDLE) notifyMonthShown()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        updateMonthConfiguration()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) scrollToPosition(index)
    }

    fun scrollToDate(date: LocalDate) = scrollToMonth(date.yearMonth)

    /** Lays the months out again from the setup values and rebinds every month. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateMonthConfiguration() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        months = generateSequence(start) { it.plusMonths(1) }.takeWhile { it <= end }.map(::monthOf).toList()
        adapter?.notifyDataSetChanged()
    }

    /** Rebinds the cells showing this date. */
    fun notifyDateChanged(date: LocalDate) {
        // Rebinds each whole month whose grid shows the date, in- and out-dates too, where the
        // library's notifyDateChanged takes a DayOwner, THIS_MONTH by default, and rebinds just
        // that day.
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(index)
        }
    }

    private fun monthOf(yearMonth: YearMonth): CalendarMonth {
        val first = yearMonth.atDay(1)
        // Rows end with the week holding the month's last day, like the library's default out-date
        // style END_OF_ROW; its END_OF_GRID and NONE styles are not offered here.
        var weekStart = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val weeks = mutableListOf<List<CalendarDay>>()
        while (!weekStart.isAfter(yearMonth.atEndOfMonth())) {
            weeks += (0L until 7L).map { offset ->
                val date = weekStart.plusDays(offset)
                val owner = when {
                    date.yearMonth < yearMonth -> DayOwner.PREVIOUS_MONTH
                    date.yearMonth > yearMonth -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            }
            weekStart = weekStart.plusWeeks(1)
        }
        return CalendarMonth(yearMonth, weeks)
    }

    private fun notifyMonthShown() {
        val manager = layoutManager as LinearLayoutManager
        val index = manager.findFirstCompletelyVisibleItemPosition().takeIf { it != NO_POSITION }
            ?: manager.findFirstVisibleItemPosition()
        val month = months.getOrNull(index) ?: return
        if (month != lastShownMonth) {
            lastShownMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun layoutAttribute(attrs: AttributeSet?, name: String): Int {
        // Looks the attribute up among the app's own resources, so it reads 0 unless the app
        // declares it; the library declares these attributes itself.
        val attribute = context.resources.getIdentifier(name, "attr", context.packageName)
        if (attrs == null || attribute == 0) return 0
        val values = context.obtainStyledAttributes(attrs, intArrayOf(attribute))
        return values.getResourceId(0, 0).also { values.recycle() }
    }

    private inner class MonthAdapter : Adapter<MonthViewHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val monthView = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            return MonthViewHolder(monthView)
        }

        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) = holder.bind(months[position])
    }

    /** Keeps its header and day containers while binders and week count stay, as recycled cells do. */
    private inner class MonthViewHolder(private val monthView: LinearLayout) : ViewHolder(monthView) {
        private var header: ViewContainer? = null
        private var headerBinder: MonthHeaderFooterBinder<*>? = null
        private var days: List<List<ViewContainer>> = emptyList()
        private var daysBinder: DayBinder<*>? = null

        @Suppress("UNCHECKED_CAST")
        fun bind(month: CalendarMonth) {
            val inflater = LayoutInflater.from(monthView.context)
            if (headerBinder !== monthHeaderBinder) {
                header?.let { monthView.removeView(it.view) }
                headerBinder = monthHeaderBinder
                header = headerBinder?.takeIf { monthHeaderResource != 0 }?.let { binder ->
                    binder.create(inflater.inflate(monthHeaderResource, monthView, false).also { monthView.addView(it, 0) })
                }
            }
            header?.let { (headerBinder as MonthHeaderFooterBinder<ViewContainer>).bind(it, month) }

            val binder = dayBinder
            if (daysBinder !== binder || days.size != month.weekDays.size) {
                days.forEach { week -> week.firstOrNull()?.let { monthView.removeView(it.view.parent as LinearLayout) } }
                daysBinder = binder
                days = if (binder == null) emptyList() else month.weekDays.map { week -> createWeek(inflater, binder, week.size) }
            }
            days.forEachIndexed { row, week ->
                week.forEachIndexed { column, container ->
                    (binder as DayBinder<ViewContainer>).bind(container, month.weekDays[row][column])
                }
            }
        }

        private fun createWeek(inflater: LayoutInflater, binder: DayBinder<*>, size: Int): List<ViewContainer> {
            check(dayViewResource != 0) { "CalendarView needs app:cv_dayViewResource" }
            val weekView = LinearLayout(monthView.context).apply { orientation = LinearLayout.HORIZONTAL }
            monthView.addView(weekView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            return List(size) {
                val dayView = inflater.inflate(dayViewResource, weekView, false)
                weekView.addView(dayView, LinearLayout.LayoutParams(0, dayView.layoutParams.height, 1f))
                binder.create(dayView)
            }
        }
    }
}
