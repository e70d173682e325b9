/*
 * Shows a customer-service calendar event as a row in the home list. The item supplies the layout
 * and creates a view holder. The holder fills in the order, customer, address and date texts, sets
 * a fixed customer-service icon, tints an availability marker from the open article counts and
 * passes the event to the click callback.
 */
package de.valvonor.kuechen.modules.home.items

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.databinding.RvItemCalendarEventBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemCustomerServiceEvent(
    event: HomeEventData,
    val eventItemClickListener: (Event) -> Unit,
) : BaseRecyclerViewItem<HomeEventData>(event) {
    override fun getViewHolder(view: View): BaseRecyclerViewHolder<HomeEventData, *> =
        CustomerServiceEventVH(view, eventItemClickListener)

    override fun getLayoutId(): Int = R.layout.rv_item_calendar_event

    inner class CustomerServiceEventVH(view: View, val eventItemClickListener: (Event) -> Unit) :
        BaseRecyclerViewHolder<HomeEventData, RvItemCalendarEventBinding>(
            view,
            RvItemCalendarEventBinding::bind,
        ) {
        override fun bindData(data: HomeEventData) = with(binding) {
            // The date block stays hidden for these rows, even though the date number and day
            // texts are still filled in below.
            llDateInfo.isVisible = false
            vStartDivider.isVisible = data.showDivider
            tvOrderId.text = data.orderId
            tvCustomerName.text = data.customerName
            tvAddress.text = data.location
            tvDateNumber.text = data.dateNumber
            tvDateDay.text = data.dateDay
            ivEventType.setImageResource(R.drawable.vd_customer_service)

            val articlesCount = data.event.openCustomerServiceArticleCount
            val deliverableCount = data.event.openCustomerServiceArticleDeliverable
            // The marker is shown only when the article count is known, but the tint below is
            // applied in every case.
            vArticlesAvailability.isVisible = data.event.openCustomerServiceArticleCount != null
            // All articles deliverable -> success, some -> creamCan, none or unknown -> error
            vArticlesAvailability.background.mutate().run {
                // The background is mutated before it is tinted, so the color set for this row
                // does not spread to other views that use the same drawable resource.
                DrawableCompat.setTint(
                    this,
                    ContextCompat.getColor(
                        context,
                        when {
                            // For example, 5 articles with 5 deliverable gives success, and 5 with
                            // 2 gives creamCan. A deliverable count of 0 or null gives error, and
                            // so does a null article count.
                            deliverableCount == null || deliverableCount != 0 -> {
                                if (deliverableCount != null && articlesCount != null) {
                                    when (articlesCount == deliverableCount) {
                                        true -> R.color.success
                                        false -> R.color.creamCan
                                    }
                                } else {
                                    R.color.error
                                }
                            }
                            else -> R.color.error
                        },
                    ),
                )
            }

            // The listener is set again on each bind, so a recycled row always reports the event
            // it shows now.
            root.setOnClickListener {
                eventItemClickListener(data.event)
            }
        }
    }
}
