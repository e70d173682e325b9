/*
 * Shows a paused order as a row in the home list. The item supplies the layout and creates a view
 * holder. The holder fills in the order number, customer name and address from the event data,
 * picks an icon by category and passes the event to the click callback.
 */
package de.valvonor.kuechen.modules.home.items

import android.view.View

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.databinding.RvItemPausedOrderBinding
import de.valvonor.kuechen.modules.calendar.items.CalendarRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemPausedOrder(
    event: HomeEventData,
    private val itemClickListener: (Event) -> Unit,
) : BaseRecyclerViewItem<HomeEventData>(event) {
    override fun getViewHolder(view: View): BaseRecyclerViewHolder<HomeEventData, *> =
        UpcomingEventVH(view, itemClickListener)

    override fun getLayoutId(): Int = R.layout.rv_item_paused_order

    inner class UpcomingEventVH(view: View, private val itemClickListener: (Event) -> Unit) :
        BaseRecyclerViewHolder<HomeEventData, RvItemPausedOrderBinding>(
            view,
            RvItemPausedOrderBinding::bind,
        ) {
        override fun bindData(data: HomeEventData) = with(binding) {
            tvOrderId.text = data.orderId
            tvCustomerName.text = data.customerName
            tvAddress.text = data.location
            // Unlike the fixed icon on customer-service rows, this icon is looked up by category
            // through CalendarRVItemsFactory.
            ivEventType.setImageResource(CalendarRVItemsFactory.getCategoryIcon(data.category))

            // The listener is set again on each bind, so a recycled holder reports the event of
            // the row it shows now.
            root.setOnClickListener {
                itemClickListener(data.event)
            }
        }
    }
}
