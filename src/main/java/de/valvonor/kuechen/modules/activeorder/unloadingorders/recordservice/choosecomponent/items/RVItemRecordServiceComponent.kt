/*
 * Renders one event article as a row with a checkbox, hiding the supplier field and the
 * record-service button. The view holder shows the type description and model, with null shown as
 * blank, and sets the checkbox from the article's isChecked. Later changes to the checkbox go to
 * the callback. Tapping the row toggles the checkbox, so it reports through the same listener.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.choosecomponent.items

import android.view.View
import androidx.core.view.isVisible

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import de.valvonor.kuechen.databinding.RvItemEventDetailsInvoiceWithCheckBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemRecordServiceComponent(
    eventOrderGroup: EventArticle,
    private val onSingleOrderItemCheckClicked: (event: EventArticle, isChecked: Boolean) -> Unit
) : BaseRecyclerViewItem<EventArticle>(eventOrderGroup) {

    override fun getLayoutId() = R.layout.rv_item_event_details_invoice_with_check

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<EventArticle, *> {
        return EventOrderGroupVH(view, onSingleOrderItemCheckClicked)
    }

    inner class EventOrderGroupVH(
        view: View,
        private val onSingleOrderItemCheckClicked: (event: EventArticle, isChecked: Boolean) -> Unit
    ) : BaseRecyclerViewHolder<EventArticle, RvItemEventDetailsInvoiceWithCheckBinding>(
        view,
        RvItemEventDetailsInvoiceWithCheckBinding::bind
    ) {
        override fun bindData(data: EventArticle) {
            showGroupData(data)
        }

        private fun showGroupData(data: EventArticle) = with(binding) {
            tvSupplier.isVisible = false
            tvArticleName.text = data.articleTypeDesc ?: ""
            tvModelNumber.text = data.articleModel ?: ""

            // The old listener is cleared first, so setting the state of a recycled row does not
            // report a change for the article previously bound to it.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = data.isChecked

            checkbox.setOnCheckedChangeListener { _, isChecked ->
                onSingleOrderItemCheckClicked(data, isChecked)
            }

            root.setOnClickListener { checkbox.isChecked = !checkbox.isChecked }

            btnRecordService.isVisible = false
        }
    }
}
