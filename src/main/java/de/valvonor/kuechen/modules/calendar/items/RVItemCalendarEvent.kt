/*
 * Shows one calendar entry in a RecyclerView list. The item supplies the layout and creates a view
 * holder that writes CalendarEventData into the bound views and forwards row clicks with the
 * entry's Event.
 */
package de.valvonor.kuechen.modules.calendar.items

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.RvItemCalendarEventBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemCalendarEvent(
    event: CalendarEventData,
    private val eventItemClickListener: (Event) -> Unit
) : BaseRecyclerViewItem<CalendarEventData>(event) {

    override fun getLayoutId() = R.layout.rv_item_calendar_event

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<CalendarEventData, *> =
        CalendarEventVH(view, eventItemClickListener)

    /**
     * Receives the click listener from the enclosing item on creation and invokes it with the
     * bound data's event.
     */
    inner class CalendarEventVH(
        view: View,
        private val eventItemClickListener: (Event) -> Unit
    ) : BaseRecyclerViewHolder<CalendarEventData, RvItemCalendarEventBinding>(
        view, RvItemCalendarEventBinding::bind
    ) {
        override fun bindData(data: CalendarEventData) {
            with(binding) {
                // isInvisible keeps the date block's space, so later rows of the same day stay
                // aligned with the first.
                llDateInfo.isInvisible = !data.showDate
                vStartDivider.isVisible = data.showDivider
                tvOrderId.text = data.orderId
                tvCustomerName.text = data.customerName
                tvAddress.text = data.location
                tvDateNumber.text = data.dateNumber
                tvDateDay.text = data.dateDay
                ivEventType.setImageResource(
                    CalendarRVItemsFactory.getCategoryIcon(data.categoryIcon)
                )
                gTodayIndicator.isVisible = data.showTodayIndicator
                // Colours and icon alpha are reset on every bind before the past styling is
                // applied, because a recycled holder could otherwise keep the greyed look of an
                // earlier row.
                tvOrderId.setTextColor(getColor(R.color.black))
                tvCustomerName.setTextColor(getColor(R.color.onSurfaceMediumEmphasis))
                tvAddress.setTextColor(getColor(R.color.onSurfaceMediumEmphasis))
                ivEventType.alpha = 1f
                tvMonthName.text = data.monthName
                // The month label is hidden whenever monthName is null, which the factory sets for
                // every row after the first of a month.
                tvMonthName.isVisible = data.monthName != null

                // isToday is checked first; the factory only sets isInThePast for dates that are
                // not today, so the two never compete.
                if (data.isToday) {
                    tvDateDay.setTextColor(getColor(R.color.primary500))
                    tvDateNumber.setTextColor(getColor(R.color.primary500))
                } else if (data.isInThePast) {
                    tvDateDay.setTextColor(getColor(R.color.onSurfaceDisabled))
                    tvDateNumber.setTextColor(getColor(R.color.onSurfaceDisabled))
                    tvOrderId.setTextColor(getColor(R.color.onSurfaceDisabled))
                    tvCustomerName.setTextColor(getColor(R.color.onSurfaceDisabled))
                    tvAddress.setTextColor(getColor(R.color.onSurfaceDisabled))
                    ivEventType.alpha = 0.5f
                } else {
                    tvDateDay.setTextColor(getColor(R.color.black))
                    tvDateNumber.setTextColor(getColor(R.color.black))
                }

                // The listener is replaced on each bind, so a click always reports the event
                // currently shown in this row.
                binding.root.setOnClickListener {
                    eventItemClickListener(data.event)
                }
            }
        }
    }
}
