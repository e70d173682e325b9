/*
 * Shows loaded events as a scrollable list beside a month calendar, and keeps the calendar's
 * selected day, the month label and the list position in step. When events arrive,
 * newSetupCalendarEvents fills the adapter, records which dates have events, configures the
 * calendar and listeners, then selects today. Selecting a date redraws the old and new day cells
 * and scrolls the list to the first item starting that day, or shows a no-event panel and scrolls
 * to the next later item. Each completed MotionLayout transition swaps listeners: when collapsed,
 * list scrolling drives the month label; otherwise, calendar month paging drives the selection.
 * selectedDate, usedDatesForList, the adapter and the layout manager are shared by all these
 * paths.
 */
package de.valvonor.kuechen.modules.calendar

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.utils.yearMonth
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.extensions.dateIsInTheFuture
import de.valvonor.kuechen.databinding.FragmentCalendarBinding
import de.valvonor.kuechen.modules.calendar.items.CalendarEventData
import de.valvonor.kuechen.modules.calendar.items.CalendarRVItemsFactory
import de.valvonor.kuechen.modules.calendar.ui.CalendarDayBinder
import de.valvonor.kuechen.modules.calendar.ui.CalendarMonthBinder
import de.valvonor.kuechen.modules.events.BaseEventsFragment
import de.valvonor.kuechen.utils.extensions.getCalendarDate
import de.valvonor.kuechen.utils.extensions.isStartDateTheSameAsSelectedDate
import de.valvonor.kuechen.utils.extensions.navigate
import de.valvonor.kuechen.utils.extensions.onTransitionListener
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.joda.time.DateTime

class CalendarFragment :
    BaseEventsFragment<FragmentCalendarBinding>(R.layout.fragment_calendar, FragmentCalendarBinding::bind) {

    /**
     * Captured once when the fragment is constructed, so it stays fixed for the fragment's
     * lifetime; the day binder, the month label and the today button all compare against it.
     */
    private val today = LocalDate.now()
    /**
     * Used for months in the current year, so the label shows only the month name; otherwise
     * titleFormatter adds the year.
     */
    private val titleSameYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM")
    private val titleFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    /**
     * Stays null until the first selectDate call. selectDate compares against it to skip repeated
     * selections, and the day binder reads it through the getSelectedDate lambda.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var adapter = BaseRecyclerViewAdapter()
    /**
     * Converted from the factory's year, month and day fields into java.time dates, then handed to
     * CalendarDayBinder in setupCalendar.
     */
    private var usedDatesForList: List<LocalDate> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding?.rvEvents?.apply {
            layoutManager = linearLayoutManager

            // The qualified this is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@CalendarFragment.adapter
        }
    }

    /**
     * Each load rebuilds the list and calendar setup. If today is already selected, the final
     * selectDate(today) call returns early.
     */
    override fun onEventsLoaded(events: List<Event>) {
        newSetupCalendarEvents(events)
    }

    private fun setupCalendar() {
        binding?.let { binding ->
            binding.vEmptyState.setOnClickListener { }
            binding.calendarView.isVisible = false

            // populate month title
            setMonthLabel(today.yearMonth)

            // A tapped day hides the no-event panel before being selected with a list update; if
            // the tapped day has no items, updateItemInRecyclerView shows the panel again.
            binding.calendarView.dayBinder = CalendarDayBinder(today, usedDatesForList, onDayClickListener = { day ->
                binding.gNoEvent.isGone = true
                selectDate(date = day.date, true)
            }, getSelectedDate = { selectedDate })

            // setup calendar
            val currentMonth = YearMonth.now()
            // The range runs from one month back to eleven months ahead, 13 months in all.
            val startMonth = currentMonth.minusMonths(1)
            val endMonth = currentMonth.plusMonths(11)
            val daysOfWeek = arrayOf(
                DayOfWeek.MONDAY,
                DayOfWeek.TUESDAY,
                DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY,
                DayOfWeek.FRIDAY,
                DayOfWeek.SATURDAY,
                DayOfWeek.SUNDAY
            )

            // The first element of the array, Monday, becomes the first column of each week.
            binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())
            binding.calendarView.scrollToMonth(currentMonth)

            binding.calendarView.monthHeaderBinder = CalendarMonthBinder(daysOfWeek)
        }
    }

    /**
     * With today in year Y, a month in Y is shown as the name alone and a month in Y+1 as name
     * plus year.
     */
    private fun setMonthLabel(yearMonth: YearMonth) {
        binding?.tvSelectedMonth?.text = if (yearMonth.year == today.year) {
            titleSameYearFormatter.format(yearMonth)
        } else {
            titleFormatter.format(yearMonth)
        }

        // Resets the label to wrap_content after it posts, so its width follows the new text.
        binding?.tvSelectedMonth?.post {
            binding?.tvSelectedMonth?.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun setupOtherVisualComponents() {
        binding?.let { binding ->
            binding.rvEvents.removeOnScrollListener(onScrollListener)
            binding.rvEvents.addOnScrollListener(onScrollListener)

            binding.clSelectedMonth.isVisible = true
            binding.motionLayout.onTransitionListener(onTransitionCompleted = onTransitionCompleted)

            binding.tvSelectedMonth.setOnClickListener {
                // When collapsed, a tap first aligns the calendar with the first fully visible
                // list item and then expands; in any other state it collapses.
                if (binding.motionLayout.currentState == R.id.collapsed) {
                    val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

                    // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible, so the range check skips the selection.
                    if (position >= 0 && position < adapter.itemCount) {
                        // The cast expects every list item's data to be CalendarEventData; any
                        // other type throws ClassCastException.
                        val date = (adapter.getItem(position).data as CalendarEventData).getCalendarDate()
                        selectDate(date, true)

                        binding.calendarView.scrollToDate(date)
                    }
                    binding.calendarView.updateMonthConfiguration()

                    binding.motionLayout.transitionToEnd()
                } else {
                    binding.motionLayout.transitionToStart()
                }
            }
            binding.tvToday.setOnClickListener {
                selectedDate = today
                binding.calendarView.scrollToDate(today)

                var index = adapter.items.indexOfFirst {
                    val data = it.data
                    data is CalendarEventData && data.isToday
                }

                // If no item is flagged as today, this falls back to the first item dated in the
                // future; if there is none, index stays -1.
                if (index == -1) {
                    index = adapter.items.indexOfFirst {
                        val data = it.data
                        data is CalendarEventData && data.date?.dateIsInTheFuture() == true
                    }
                }

                scrollToPosition(position = index)
            }
        }
    }

    /**
     * Runs whenever a MotionLayout transition finishes, and also sets the arrow icon and the month
     * label for the new state.
     */
    private val onTransitionCompleted: (motionLayout: MotionLayout?, currentId: Int?) -> Unit =
        { _, currentId ->
            binding?.let { binding ->
                val iconRes: Int

                when (currentId) {
                    // When collapsed, the transition is disabled, the calendar stops reporting
                    // month scrolls, and the list scroll listener alone updates the label.
                    R.id.collapsed -> {
                        binding.motionLayout.enableTransition(R.id.transition, false)
                        binding.calendarView.monthScrollListener = null
                        binding.rvEvents.removeOnScrollListener(onScrollListener)
                        binding.rvEvents.addOnScrollListener(onScrollListener)
                        iconRes = R.drawable.vd_arrow_drop_down
                    }
                    else -> {
                        // In any other state, calendar paging selects dates, and the list listener
                        // is removed so list scrolling no longer changes the label.
                        binding.calendarView.monthScrollListener = monthScrollListener
                        binding.rvEvents.removeOnScrollListener(onScrollListener)
                        binding.motionLayout.enableTransition(R.id.transition, true)
                        iconRes = R.drawable.vd_arrow_drop_up
                    }
                }

                binding.tvSelectedMonth.apply {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
                }
                // The label follows the selected date, or the current month when nothing is
                // selected yet.
                val yearMonth = selectedDate?.yearMonth ?: LocalDate.now().yearMonth
                setMonthLabel(yearMonth = yearMonth)
            }
        }

    /**
     * Shows the empty state for the given day and scrolls the list to the first event after it.
     *
     * @param date - the day without events; the empty state is only shown if it is not null
     */
    private fun showNoEventOnThisDay(date: LocalDate?) {
        binding?.let { binding ->
            if (date != null) {
                binding.gNoEvent.isVisible = true

                // A midnight Joda DateTime is built only to read the localized short weekday name.
                val dateTime = DateTime(date.year, date.monthValue, date.dayOfMonth, 0, 0)

                binding.tvDateDay.text = dateTime.dayOfWeek().asShortText
                binding.tvDateNumber.text = date.dayOfMonth.toString()
            }
        }

        // find the first event after the date
        val index = adapter.items.indexOfFirst {
            val data = it.data
            // The comparison is strictly after, so items on the date itself are skipped: with
            // items on the 3rd and 8th, selecting the 5th scrolls to the 8th. If nothing is later,
            // index is -1.
            data is CalendarEventData && data.getCalendarDate().isAfter(date)
        }

        scrollToPosition(index)
    }

    private fun newSetupCalendarEvents(events: List<Event>) {
        // The diff check lets rows that did not change survive a reload.
        adapter.addItemsWithDiffCheck(
            CalendarRVItemsFactory.createCalendarEvents(
                events = events,
                onUsedDatesList = { usedDatesForList = it.map { LocalDate.of(it.year, it.monthOfYear, it.dayOfMonth) } },
                onTodayIndex = { scrollToPosition(it) },
                eventItemClickListener = {
                    navigate {
                        // Opens the details screen for the tapped event's id, with null as the
                        // second argument.
                        CalendarFragmentDirections.actionCalendarFragmentToEventDetailsFragment2(it.eventId, null)
                    }
                }
            )
        )

        binding?.progressBar?.isGone = true
        // The empty-state group is shown only when the loaded list is empty.
        binding?.gEmptyState?.isVisible = events.isEmpty()

        // Runs after the adapter is filled from the factory, whose onUsedDatesList callback sets
        // usedDatesForList for the day binder.
        setupCalendar()
        setupOtherVisualComponents()
        binding?.calendarView?.isVisible = false

        // select today
        selectDate(date = today, true)
    }

    /**
     * Selecting the current date again does nothing. A non-null listIndex scrolls straight to that
     * position instead of searching the list.
     */
    private fun selectDate(date: LocalDate, updateRecyclerAdapter: Boolean = false, listIndex: Int? = null) {
        if (selectedDate != date) {
            val oldDate = selectedDate
            selectedDate = date

            // Reload the previously and the newly selected date cells
            oldDate?.let { binding?.calendarView?.notifyDateChanged(it) }

            // Both cells are notified, so the old one loses its highlight and the new one gains
            // it.
            binding?.calendarView?.notifyDateChanged(date)

            if (updateRecyclerAdapter) {
                updateItemInRecyclerView(listIndex)
            }
        }
    }

    private fun updateItemInRecyclerView(listIndex: Int? = null) {
        // Without an explicit index, finds the first item whose start date matches selectedDate.
        if (listIndex == null) {

            val index = adapter.items.indexOfFirst {
                val data = it.data
                data is CalendarEventData && data.isStartDateTheSameAsSelectedDate(selectedDate)
            }

            // No match: shows the no-event panel and scrolls to the next later item instead.
            if (index == -1) {
                // the date has no event, show the empty state
                showNoEventOnThisDay(selectedDate)
                return
            }

            scrollToPosition(index)
            binding?.gNoEvent?.isGone = true
        } else {
            scrollToPosition(listIndex)
            binding?.gNoEvent?.isGone = true
        }
    }

    /**
     * Keeps the month label on the month of the first visible list item while collapsed.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val position = linearLayoutManager.findFirstVisibleItemPosition()
            // Returns when the position is -1 or out of range, such as while the list is empty.
            if (position < 0 || position >= adapter.items.size) return
            val data = adapter.items[position].data as CalendarEventData
            val yearMonth = data.getCalendarDate().yearMonth
            setMonthLabel(yearMonth = yearMonth)
        }
    }

    // triggered when the user scrolls between months in the calendar
    private val monthScrollListener: (CalendarMonth) -> Unit =
        { calendarMonth ->
            binding?.gNoEvent?.isGone = true

            // select the 1st of every month if the users scrolls using the calendar
            if (selectedDate?.monthValue != calendarMonth.month) {
                // Paging to a month whose number differs from the selected date's selects day 1 of
                // that month and moves the list to it.
                val startOfMonth = calendarMonth.yearMonth.atDay(1)

                selectDate(date = startOfMonth, true)
            }

            setMonthLabel(yearMonth = calendarMonth.yearMonth)
        }

    /**
     * Null positions are ignored, so callers can pass an optional index straight through.
     */
    private fun scrollToPosition(position: Int?) {
        if (position == null) {
            return
        }

        // offset 0 places the item at the top of the recycler view
        linearLayoutManager.scrollToPositionWithOffset(position, 0)
    }
}
