/*
 * Renders an event's order status row in a RecyclerView: the item supplies the layout and a view
 * holder, and the holder's bindData fills in the category icon and text and the start and end
 * timestamps. It then shows at most one action button, or the bare start date. The choice depends
 * on whether the data is partial, whether a customer service case is open, whether the order is
 * paused, whether a task state is set, whether today lies within the event's dates, and whether
 * this event owns the active graph task. Clicks go back out through the two constructor callbacks.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

import android.view.View
import androidx.core.view.isVisible
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.extensions.dateIsSetToCustomerServiceDate
import de.valvonor.kuechen.core.utils.extensions.getEnableStartOrderButton
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.databinding.RvItemOrderStatusBinding
import de.valvonor.kuechen.modules.calendar.items.CalendarRVItemsFactory
import de.valvonor.kuechen.modules.events.details.EventData
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import org.joda.time.LocalDate

class RVItemEventOrderStatus(
    content: EventData,
    private val onOrderStatusClick: (Event) -> Unit,
    private val onResumeActionClick: (Event) -> Unit
) : BaseRecyclerViewItem<EventData>(content) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<EventData, *> =
        EventOrderStatusVH(view, onOrderStatusClick)

    override fun getLayoutId(): Int = R.layout.rv_item_order_status

    /**
     * Inner class so the holder can read onResumeActionClick from the enclosing item, while the
     * order status callback is passed in explicitly.
     */
    inner class EventOrderStatusVH(view: View, private val onOrderStatusClick: (Event) -> Unit) :
        BaseRecyclerViewHolder<EventData, RvItemOrderStatusBinding>(view, RvItemOrderStatusBinding::bind) {

        override fun bindData(data: EventData) {
            with(binding) {

                ivEventType.setImageResource(CalendarRVItemsFactory.getCategoryIcon(data.event.properties?.category))
                tvEventType.text = CalendarRVItemsFactory.getCategoryText(data.event.properties?.category)

                tvStartDate.text = data.event.properties?.startDate?.toString("dd.MM.yyyy HH:mm")
                tvEndDate.text = data.event.properties?.endDate?.toString("dd.MM.yyyy HH:mm")

                // Visibility is reset on every bind because view holders are recycled; without
                // this, fields hidden for one event would stay hidden for the next.
                tvStartDateLabel.isVisible = true
                tvStartDate.isVisible = true
                tvEndDateLabel.isVisible = true
                tvEndDate.isVisible = true
                // Partial data never offers an action; an open customer service case also hides
                // both timestamps.
                if (data.partialData) {
                    btnOpenAction.isVisible = false
                    btnResumeAction.isVisible = false
                    btnStatusAction.isVisible = false
                    btnInProgressAction.isVisible = false
                    if (data.event.openCustomerServiceId != null) {
                        tvStartDateLabel.isVisible = false
                        tvStartDate.isVisible = false
                        tvEndDateLabel.isVisible = false
                        tvEndDate.isVisible = false
                    }
                } else {
                    // Every optional control starts hidden so that only the branch chosen below
                    // switches one on.
                    btnResumeAction.isVisible = false
                    btnInProgressAction.isVisible = false
                    btnOpenAction.isVisible = false
                    tvDate.isVisible = false
                    tvDateTitle.isVisible = false
                    // Branches are tried in order, so an open customer service case wins over a
                    // paused order, which wins over a set task state.
                    when {
                        data.event.openCustomerServiceId != null -> {
                            // Scheduling is offered only when every article of the case is
                            // deliverable, e.g. count 3 and deliverable 3 shows the button, while
                            // 3 and 2 hides it.
                            btnStatusAction.isVisible = data.event.openCustomerServiceArticleCount == data.event.openCustomerServiceArticleDeliverable
                            btnStatusAction.text = getString(R.string.label_schedule_customer_service_appointment)
                            btnStatusAction.setOnClickListener {
                                onOrderStatusClick.invoke(data.event)
                            }
                            tvStartDateLabel.isVisible = false
                            tvEndDateLabel.isVisible = false
                            tvStartDate.isVisible = false
                            tvEndDate.isVisible = false
                        }
                        // The resume button needs both a paused order and the start order button
                        // enabled in the external configuration.
                        data.paused && CoreAppController.instance.externalConfiguration.getEnableStartOrderButton() -> {
                            btnResumeAction.isVisible = true
                            btnStatusAction.isVisible = false
                            btnResumeAction.setOnClickListener {
                                onResumeActionClick.invoke(data.event)
                            }
                        }
                        // isNone() == false is also false when eventTaskState is null, so a
                        // missing state falls through to the date check.
                        data.event.eventTaskState?.isNone() == false && CoreAppController.instance.externalConfiguration.getEnableStartOrderButton() -> {
                            btnInProgressAction.isVisible = true
                            // Without button text, the button keeps the label it already has.
                            data.event.eventTaskState?.buttonText?.let {
                                btnInProgressAction.setText(it)
                            }
                            btnStatusAction.isVisible = false

                        }
                        else -> {
                            // Both comparisons are by calendar day, so an event starting later
                            // today is still in range; a missing start or end date never counts as
                            // outside.
                            val startDateAfterCurrentDate = data.event.properties?.startDate?.toLocalDate()?.isAfter(LocalDate.now())
                            val endDateBeforeCurrentDate = data.event.properties?.endDate?.toLocalDate()?.isBefore(LocalDate.now())
                            val isOutsideDateRange = startDateAfterCurrentDate == true ||
                                    endDateBeforeCurrentDate == true
                            val customerServiceInFuture =
                                data.event.properties?.category?.isCustomerService() == true &&
                                        data.event.dateIsSetToCustomerServiceDate()
                            // Outside the event's date range only customer service events set to their service date may be started
                            if (
                                (!isOutsideDateRange || customerServiceInFuture)
                                && CoreAppController.instance.externalConfiguration.getEnableStartOrderButton()
                            ) {
                                btnStatusAction.isVisible = true
                                btnStatusAction.setOnClickListener {
                                    onOrderStatusClick.invoke(data.event)
                                }
                                tvDate.isVisible = false
                                tvDateTitle.isVisible = false
                                // When this event owns the active graph task, the open button
                                // replaces the start button, and both call the same callback.
                                if (TaskRepository.activeGraphTask.value?.eventId == data.event.eventId) {
                                    btnOpenAction.isVisible = true
                                    btnStatusAction.isVisible = false
                                    btnOpenAction.setOnClickListener {
                                        onOrderStatusClick.invoke(data.event)
                                    }
                                }
                            } else {
                                btnOpenAction.isVisible = false
                                btnStatusAction.isVisible = false
                                // When starting is not allowed, only the start date is shown,
                                // without the time.
                                tvDate.isVisible = true
                                tvDateTitle.isVisible = true
                                tvDate.text = data.event.properties?.startDate?.toString("dd.MM.yyyy")
                            }
                        }
                    }
                }
            }
        }
    }
}
