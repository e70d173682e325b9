/*
 * Wraps a HomeEventData in a recycler item that inflates the calendar event row layout and binds
 * it through an inner view holder. getViewHolder passes the item's click callback to
 * UpcomingEventVH. Its bindData fills the row's texts, category icon and date colours, and sends
 * taps back through the callback with the wrapped Event.
 */
package de.valvonor.kuechen.modules.home.items

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.RvItemCalendarEventBinding
import de.valvonor.kuechen.modules.calendar.items.CalendarRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemUpcomingEvent(event: HomeEventData, private val itemClickListener: (event: Event) -> Unit) :
    BaseRecyclerViewItem<HomeEventData>(event) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<HomeEventData, *> =
        UpcomingEventVH(view, itemClickListener)

    override fun getLayoutId(): Int = R.layout.rv_item_calendar_event

    inner class UpcomingEventVH(
        view: View,
        private val itemClickListener: (event: Event) -> Unit,
    ) :
        BaseRecyclerViewHolder<HomeEventData, RvItemCalendarEventBinding>(
            view,
            RvItemCalendarEventBinding::bind,
        ) {
        override fun bindData(data: HomeEventData) = binding.run {
            // isInvisible keeps the date column's space when the date is hidden, while the divider
            // below is removed from the layout with isGone.
            llDateInfo.isInvisible = !data.showDate
            vStartDivider.isGone = !data.showDivider
            tvOrderId.text = data.orderId
            tvCustomerName.text = data.customerName
            tvAddress.text = data.location
            tvDateNumber.text = data.dateNumber
            tvDateDay.text = data.dateDay
            ivEventType.setImageResource(CalendarRVItemsFactory.getCategoryIcon(data.category))
            // Both branches set the colour because view holders are reused, so without the else a
            // recycled row would keep today's highlight.
            if (data.isToday) {
                tvDateDay.setTextColor(getColor(R.color.primary500))
                tvDateNumber.setTextColor(getColor(R.color.primary500))
            } else {
                tvDateDay.setTextColor(getColor(R.color.black))
                tvDateNumber.setTextColor(getColor(R.color.black))
            }

            // The listener is set again on every bind so it captures this row's current event
            // rather than one bound earlier.
            root.setOnClickListener {
                itemClickListener(data.event)
            }
        }
    }
}
