/*
 * Shows one event action as a clickable button row in a recycler list. The item supplies the
 * layout id and builds a view holder, handing it the click callback it was given. The holder
 * labels the button from the bound EventDetailsAction and passes that action back through the
 * callback when the button is tapped.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.databinding.RvItemEventContactButtonBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEventActionButton(
    content: EventDetailsAction,
    private val onEventActionClick: (EventDetailsAction) -> Unit) : BaseRecyclerViewItem<EventDetailsAction>(content) {
    override fun getLayoutId(): Int {
        return R.layout.rv_item_event_contact_button
    }

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<EventDetailsAction, *> {
        return EventActionButtonVH(view, onEventActionClick)
    }

    inner class EventActionButtonVH(view: View, private val onEventActionClick: (EventDetailsAction) -> Unit) : BaseRecyclerViewHolder<EventDetailsAction, RvItemEventContactButtonBinding>(view, RvItemEventContactButtonBinding::bind) {
        override fun bindData(data: EventDetailsAction) {
            binding.btnEventContact.run {
                // The listener is set again on every bind, and the lambda captures this call's
                // data, so a recycled holder reports the action it currently shows.
                setOnClickListener {
                    onEventActionClick.invoke(data)
                }

                // Phone and email actions get a formatted label that wraps data.value. Any other
                // action type shows the bare value.
                text = when {
                    data.actionType.isPhone() -> getString(R.string.order_view_details_label_call, data.value)
                    data.actionType.isEmail() -> getString(R.string.order_view_details_label_sent_mail, data.value)
                    else -> data.value
                }
            }
        }
    }
}
