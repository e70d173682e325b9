/*
 * Turns event lists into recycler items for three home sections. Each section starts with a header
 * whose itemCount is the full input size, even when fewer rows follow. Paused orders list every
 * event with the header action hidden. Upcoming events keep only dated events, cap at four, and
 * show the date only on the first row of each day. Customer services cap at three, substitute a
 * future date when one is missing, and show an empty-state row when there are none. A missing
 * category falls back to ASSEMBLY.
 */
package de.valvonor.kuechen.modules.home.items

import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.utils.datetime.DateUtils
import de.valvonor.kuechen.core.utils.extensions.getCustomerName
import de.valvonor.kuechen.core.utils.extensions.getLocation
import de.valvonor.kuechen.core.utils.extensions.getOrderNumber
import de.valvonor.kuechen.modules.home.ListHeaderType
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import org.joda.time.LocalDate
import org.joda.time.LocalTime

object HomeRVItemsFactory {

  /**
   * These caps apply after filtering, while the header still counts every input event.
   */
  private const val MAX_UPCOMING_ELEMENTS = 4
  private const val MAX_CUSTOMER_SERVICE_ELEMENTS = 3

  fun createPausedOrders(
    items: List<Event>,
    headerClickListener: () -> Unit,
    itemClickListener: (Event) -> Unit,
  ): List<BaseRecyclerViewItem<*>> = buildList {
    add(
      RVItemListHeader(
        headerType = ListHeaderType.PAUSED_ORDERS,
        itemCount = items.size,
        headerClickListener = headerClickListener,
        isHeaderActionVisible = false,
      )
    )

    // showDivider is false only at index 0, so the first row sits directly under the header with
    // no divider.
    items.indices.forEach { index ->
      val event = items[index]

      val item = HomeEventData(
        orderId = event.getOrderNumber(),
        customerName = event.getCustomerName(),
        location = event.getLocation(),
        category = event.properties?.category ?: EventCategory.ASSEMBLY,
        showDivider = index != 0,
        event = event,
      )
      add(RVItemPausedOrder(item, itemClickListener))
    }
  }

  fun createUpcomingEvents(
    items: List<Event>,
    headerClickListener: () -> Unit,
    itemClickListener: (Event) -> Unit,
  ): List<BaseRecyclerViewItem<*>> = buildList {
    // Records the day-of-year values already shown. For example, events on days 40, 40 and 41 give
    // showDate true, false, true.
    val itemDays = mutableListOf<Int>()
    add(
      RVItemListHeader(
        headerType = ListHeaderType.UPCOMING,
        itemCount = items.size,
        headerClickListener = headerClickListener,
      )
    )

    // Filtering comes before take, so undated events never use up any of the four slots. The
    // filter also guarantees that startDate is non-null, which the !! below relies on.
    items.filter { event ->
      event.properties?.startDate?.let { true } ?: false
    }.take(MAX_UPCOMING_ELEMENTS).forEachIndexed { index, event ->
      val eventDate = event.properties?.startDate

      // takeUnless yields null for a day already seen, and the elvis then gives false. A new day
      // is recorded, and the result is true.
      val shouldDisplayDate = eventDate!!.dayOfYear.takeUnless { it in itemDays }?.let {
        itemDays.add(it)
        true
      } ?: false

      // isToday compares the start date's calendar day with the device's current local date.
      val item = HomeEventData(
        dateNumber = eventDate.dayOfMonth().asString,
        dateDay = eventDate.dayOfWeek().asShortText,
        orderId = event.getOrderNumber(),
        customerName = event.getCustomerName(),
        location = event.getLocation(),
        category = event.properties?.category ?: EventCategory.ASSEMBLY,
        isToday = eventDate.toLocalDate() == LocalDate(),
        showDate = shouldDisplayDate,
        showDivider = index != 0,
        event = event,
      )
      add(RVItemUpcomingEvent(item, itemClickListener))
    }
  }

  fun createCustomerServiceEvents(
    items: List<Event>,
    headerClickListener: () -> Unit,
    itemClickListener: (Event) -> Unit,
  ): List<BaseRecyclerViewItem<*>> = buildList {
    add(
      RVItemListHeader(
        headerType = ListHeaderType.OPEN_CUSTOMER_SERVICES,
        itemCount = items.size,
        headerClickListener = headerClickListener,
        isHeaderActionVisible = items.isNotEmpty(),
      )
    )

    // An empty list yields the header plus a single empty-state item. The header action was
    // already hidden above through isNotEmpty.
    if (items.isEmpty()) {
      add(RVItemEmptyCustomerService())
    } else {
      // When startDate is null, the row shows DateUtils' future customer-service date at midnight,
      // so dateNumber and dateDay are always filled.
      items.take(MAX_CUSTOMER_SERVICE_ELEMENTS).forEachIndexed { index, event ->
        val eventDate = event.properties?.startDate
          ?: DateUtils.getCustomerServiceDateInTheFuture().toDateTime(LocalTime.MIDNIGHT)
        val item = HomeEventData(
          dateNumber = eventDate.dayOfMonth().asString,
          dateDay = eventDate.dayOfWeek().asShortText,
          orderId = event.getOrderNumber(),
          customerName = event.getCustomerName(),
          location = event.getLocation(),
          category = event.properties?.category ?: EventCategory.ASSEMBLY,
          showDivider = index != 0,
          event = event,
        )
        add(RVItemCustomerServiceEvent(item, itemClickListener))
      }
    }
  }
}
