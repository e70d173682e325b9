/*
 * Turns a list of events into upcoming-event rows for a recycler view, one row per event that has
 * a start date; events without a start date produce no row.
 */
package de.valvonor.kuechen.modules.events.list.items

import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.utils.extensions.getCustomerName
import de.valvonor.kuechen.core.utils.extensions.getLocation
import de.valvonor.kuechen.core.utils.extensions.getOrderNumber
import de.valvonor.kuechen.modules.home.items.HomeEventData
import de.valvonor.kuechen.modules.home.items.RVItemUpcomingEvent
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import org.joda.time.DateTime
import org.joda.time.LocalDate

object EventListRVItemsFactory {

	fun createEvents(
		items: List<Event>,
		itemClickListener: (Event) -> Unit
	): List<BaseRecyclerViewItem<*>> {
		// Holds the days of the year that already have a date label, so only the first event of
		// each day, in list order, gets showDate. For example, start days 5, 5 and 6 give showDate
		// true, false and true.
		val shownDays: MutableList<Int> = mutableListOf()
		val entries: MutableList<BaseRecyclerViewItem<*>> = mutableListOf()

		items.forEachIndexed { index, event: Event ->
			event.properties?.startDate?.let { eventStartDate: DateTime ->
				val firstUpcomingEventOfDay: Boolean
				if (!shownDays.contains(eventStartDate.dayOfYear)) {
					firstUpcomingEventOfDay = true
					shownDays.add(eventStartDate.dayOfYear)
				} else {
					firstUpcomingEventOfDay = false
				}
				val itemData: HomeEventData = HomeEventData(
					dateNumber = eventStartDate.dayOfMonth().asString,
					dateDay = eventStartDate.dayOfWeek().asShortText,
					orderId = event.getOrderNumber(),
					customerName = event.getCustomerName(),
					location = event.getLocation(),
					category = event.properties?.category ?: EventCategory.ASSEMBLY,
					isToday = eventStartDate.toLocalDate() == LocalDate(),
					showDate = firstUpcomingEventOfDay,
					showDivider = index != 0,
					event = event
				)
				entries.add(
					RVItemUpcomingEvent(
						event = itemData,
						itemClickListener = itemClickListener
					)
				)
			}
		}

		return entries
	}
}
