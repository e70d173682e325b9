/*
 * Turns events into calendar list rows. Each event is expanded into one entry per day from its
 * start date to its end date, and the entries are sorted by date. Customer-service entries for
 * which dateIsSetToCustomerServiceDate holds are dropped. Each remaining entry becomes a
 * CalendarEventData wrapped in an RVItemCalendarEvent. While mapping, the code tracks which days
 * and months have already appeared, so only the first row of each shows the date or month name. It
 * reports the distinct dates and the index of the first future entry through callbacks, and
 * getCategoryIcon is also called by the row's view holder.
 */
package de.valvonor.kuechen.modules.calendar.items

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.common.todayDate
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.utils.extensions.dateIsInTheFuture
import de.valvonor.kuechen.core.utils.extensions.dateIsSetToCustomerServiceDate
import de.valvonor.kuechen.core.utils.extensions.getCustomerName
import de.valvonor.kuechen.core.utils.extensions.getLocation
import de.valvonor.kuechen.core.utils.extensions.getOrderNumber
import de.valvonor.kuechen.core.utils.extensions.isToday
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

import org.joda.time.DateTime
import org.joda.time.LocalDate

object CalendarRVItemsFactory {
    fun createCalendarEvents(
        events: List<Event>,
        onUsedDatesList: (List<LocalDate>) -> Unit,
        onTodayIndex: (Int) -> Unit,
        eventItemClickListener: (Event) -> Unit
    ): List<BaseRecyclerViewItem<*>> {
        // Collects each distinct day in first-seen order; it drives showDate and is handed to
        // onUsedDatesList once mapping finishes.
        val usedDatesList = mutableListOf<LocalDate>()
        // Keys use "yyyy-MM" rather than the month name, so January of two different years each
        // gets its own header.
        val usedMonthList = mutableListOf<String>()
        val calendarEvents =
            generateCalendarEvents(events)
                .filter { calendarEvent ->
                    if (calendarEvent.event.properties?.category == EventCategory.CUSTOMER_SERVICE && calendarEvent.event.dateIsSetToCustomerServiceDate()
                    ) {
                        false
                    } else {
                        true
                    }
                }
        // Makes only the first entry that passes the future check receive the today indicator and
        // trigger onTodayIndex; later future entries skip that branch.
        var todayIndicatorSet = false
        return calendarEvents.mapIndexed { index, calendarEvent ->
            val date = calendarEvent.calendarDate.toLocalDate()

            // Since entries arrive sorted, this marks the first row of each day; entries on 3, 3
            // and 4 May give true, false, true.
            var showDate = if (!usedDatesList.contains(date)) {
                usedDatesList.add(date)
                true
            } else {
                false
            }

            // Only the first entry of each month shows the month name
            var month: String? = calendarEvent.calendarDate.toString("MMMM")
            val monthKey = calendarEvent.calendarDate.toString("yyyy-MM")
            if (!usedMonthList.contains(monthKey)) {
                if (month != null) {
                    usedMonthList.add(monthKey)
                }
            } else {
                month = null
            }

            // The two positional arguments are the day-of-month number and the short weekday name,
            // which Joda-Time renders in the default locale.
            var calendarEventData = CalendarEventData(
                calendarEvent.calendarDate.dayOfMonth().asString,
                calendarEvent.calendarDate.dayOfWeek().asShortText,
                orderId = calendarEvent.event.getOrderNumber(),
                customerName = calendarEvent.event.getCustomerName(),
                location = calendarEvent.event.getLocation(),
                categoryIcon = calendarEvent.event.properties?.category ?: EventCategory.ASSEMBLY,
                isToday = calendarEvent.calendarDate.toLocalDate() == LocalDate.now(),
                showDate = showDate,
                showDivider = index != 0,
                date = calendarEvent.calendarDate,
                event = calendarEvent.event,
                monthName = month
            )

            // Because entries are sorted, the index passed to onTodayIndex is the first entry for
            // which dateIsInTheFuture holds. Entries before todayDate that are not today get
            // isInThePast instead, and an entry taking the indicator branch is never also marked
            // past.
            if (calendarEvent.calendarDate.dateIsInTheFuture() && !todayIndicatorSet) {
                onTodayIndex(index)
                calendarEventData = calendarEventData.copy(showTodayIndicator = true)
                todayIndicatorSet = true
            } else if (calendarEvent.calendarDate.isBefore(todayDate) && !calendarEvent.calendarDate.isToday()) {
                calendarEventData = calendarEventData.copy(isInThePast = true)
            }

            calendarEventData
        }.also {
            // Runs after mapIndexed has visited every entry, so the callback receives the complete
            // list of distinct days.
            onUsedDatesList(usedDatesList)
        }.map {
            RVItemCalendarEvent(it, eventItemClickListener)
        }
    }

    /**
     * Events missing either startDate or endDate produce no entries at all.
     */
    private fun generateCalendarEvents(eventList: List<Event>): List<CalendarEventWrapper> {
        val calendarEvents = mutableListOf<CalendarEventWrapper>()
        eventList.forEach { event ->
            val startDate = event.properties?.startDate
            val endDate = event.properties?.endDate
            // One entry per day the event spans
            val eventDates = if (startDate != null && endDate != null) {
                val eventDates = mutableListOf<CalendarEventWrapper>()
                var eventDate: DateTime = startDate
                // The comparison uses LocalDate, so the time of day is ignored: a start of 1 May
                // 18:00 and an end of 3 May 08:00 give 1, 2 and 3 May. If the end lies before the
                // start, the loop adds nothing.
                while (!eventDate.toLocalDate().isAfter(endDate.toLocalDate())) {
                    eventDates.add(
                        CalendarEventWrapper(
                            event,
                            eventDate,
                            startDate,
                            endDate
                        )
                    )
                    eventDate = eventDate.plusDays(1)
                }
                eventDates
            } else {
                emptyList()
            }
            calendarEvents.addAll(eventDates)
        }
        // sortedBy is stable, so entries with equal timestamps keep their input order.
        return calendarEvents.sortedBy { it.calendarDate }
    }

    /**
     * Null or any unlisted category falls back to the assembly icon.
     */
    fun getCategoryIcon(category: EventCategory?) =
        when (category) {
            EventCategory.ASSEMBLY -> R.drawable.vd_assembly
            EventCategory.DELIVERY -> R.drawable.vd_delivery
            EventCategory.CUSTOMER_SERVICE -> R.drawable.vd_customer_service
            else -> R.drawable.vd_assembly
        }

    /**
     * Null or any unlisted category yields an empty string.
     */
    fun getCategoryText(category: EventCategory?) =
        when (category) {
            EventCategory.ASSEMBLY -> getString(R.string.order_process_status_assembly)
            EventCategory.DELIVERY -> getString(R.string.order_process_status_delivery)
            EventCategory.CUSTOMER_SERVICE -> getString(R.string.order_process_status_customer_service)
            else -> ""
        }
}
