/*
 * Turns a list of events into recycler view rows for the customer services list, with one
 * RVItemCustomerServiceEvent per event in input order. Each row wraps a HomeEventData built from
 * the event's date, order number, customer name and location, and every row shares the same click
 * listener. An empty input gives an empty list.
 */
package de.valvonor.kuechen.modules.customerservices.list.items

import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.utils.datetime.DateUtils
import de.valvonor.kuechen.core.utils.extensions.customerName
import de.valvonor.kuechen.core.utils.extensions.location
import de.valvonor.kuechen.core.utils.extensions.orderNumber
import de.valvonor.kuechen.modules.home.items.HomeEventData
import de.valvonor.kuechen.modules.home.items.RVItemCustomerServiceEvent
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import org.joda.time.LocalTime

object CustomerServicesListRVItemsFactory {

    fun createCustomerServices(items: List<Event>, eventItemClickListener: (Event) -> Unit): List<BaseRecyclerViewItem<*>> {

        val result = mutableListOf<BaseRecyclerViewItem<*>>()

        items.forEachIndexed { index, event ->

            val startDate =
                event.properties?.startDate ?: (DateUtils.customerServiceDateInTheFuture.toDateTime(LocalTime.MIDNIGHT))
            val day = startDate.dayOfMonth().asString // E.g. "13"
            val dayOfWeek = startDate.dayOfWeek().asShortText // E.g. "Wed"

            val eventData = HomeEventData(
                dateNumber = day,
                dateDay = dayOfWeek,
                orderId = event.orderNumber,
                customerName = event.customerName,
                location = event.location,
                category = event.properties?.category ?: EventCategory.ASSEMBLY,
                showDivider = index != 0,
                event = event
            )

            val rvItem = RVItemCustomerServiceEvent(
                event = eventData,
                eventItemClickListener = eventItemClickListener
            )
            result.add(rvItem)
        }

        return result
    }

}
