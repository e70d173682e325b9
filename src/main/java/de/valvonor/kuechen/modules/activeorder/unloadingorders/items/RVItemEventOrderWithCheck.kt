/*
 * Binds one EventOrderCheck to a list row that shows the supplier, article type and model of the
 * container's first order position. For delivery events the row shows a checkbox, and tapping
 * anywhere on the row toggles it. Check changes go to onOrderItemCheck. The row shows either an
 * edit button or a record button, chosen by hasRecordService, and both call onRecordServiceClick
 * with true for edit and false for record.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.databinding.RvItemEventDetailsInvoiceWithCheckBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEventOrderWithCheck(
     eventOrderGroup: EventOrderCheck,
     private val onOrderItemCheck: (EventArticlesContainer, Boolean) -> Unit,
     private val onRecordServiceClick : (EventArticlesContainer, Boolean) -> Unit
) : BaseRecyclerViewItem<EventOrderCheck>(eventOrderGroup) {

     /**
      * Each new holder receives this item's callbacks, so every row reports to the lambdas passed
      * in at construction.
      */
     override fun getViewHolder(view: View): BaseRecyclerViewHolder<EventOrderCheck, *> {
          return EventOrderGroupVH(view, onOrderItemCheck, onRecordServiceClick)
     }

     override fun getLayoutId(): Int = R.layout.rv_item_event_details_invoice_with_check

     inner class EventOrderGroupVH(
          view: View,
          private val onOrderItemCheck: (EventArticlesContainer, Boolean) -> Unit,
          private val onRecordServiceClick: (EventArticlesContainer, Boolean) -> Unit,
     ) : BaseRecyclerViewHolder<EventOrderCheck, RvItemEventDetailsInvoiceWithCheckBinding>(view, RvItemEventDetailsInvoiceWithCheckBinding::bind) {

          override fun bindData(data: EventOrderCheck) {
               showGroupData(data)
          }

          private fun showGroupData(data: EventOrderCheck) {
               // Only the first order position feeds these labels, and a null or empty list leaves
               // all three blank.
               binding.tvSupplier.text = data.eventArticlesContainer.orderPosList?.firstOrNull()?.supplier ?: ""
               binding.tvArticleName.text = data.eventArticlesContainer.orderPosList?.firstOrNull()?.articleTypeDesc ?: ""
               binding.tvModelNumber.text = data.eventArticlesContainer.orderPosList?.firstOrNull()?.articleModel ?: ""
               // Passing a row tap to performClick toggles the checkbox, which then fires the
               // change listener set in setupDeliveryCheck.
               if (data.eventCategory.isDelivery()) {
                    binding.root.setOnClickListener { binding.checkbox.performClick() }
               }
               setupDeliveryCheck(data)
               if (data.eventArticlesContainer.hasRecordService) {
                    binding.btnEditService.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the record button's space in the layout
                    // while the edit button is shown.
                    binding.btnRecordService.visibility = View.INVISIBLE
                    binding.btnEditService.setOnClickListener { onRecordServiceClick(data.eventArticlesContainer, true) }
               } else {
                    binding.btnEditService.visibility = View.GONE
                    binding.btnRecordService.visibility = View.VISIBLE
                    binding.btnRecordService.setOnClickListener { onRecordServiceClick(data.eventArticlesContainer, false) }
               }
          }

          private fun setupDeliveryCheck(data: EventOrderCheck) {
               binding.checkbox.apply {
                    visibility = if (data.eventCategory.isDelivery()) View.VISIBLE else View.GONE
                    // Removing the listener before setting isChecked keeps the restored state from
                    // firing onOrderItemCheck during binding, for example when a reused view flips
                    // from false to true.
                    setOnCheckedChangeListener(null)
                    isChecked = data.eventArticlesContainer.isChecked
                    // Only toggles made after binding reach onOrderItemCheck, which receives the
                    // container and the new state.
                    setOnCheckedChangeListener { _, isChecked -> onOrderItemCheck(data.eventArticlesContainer, isChecked) }
               }
          }
     }
}
