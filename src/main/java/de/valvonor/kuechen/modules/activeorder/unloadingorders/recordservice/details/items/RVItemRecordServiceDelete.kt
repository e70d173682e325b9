/*
 * Renders one list row that runs a delete callback when tapped. The item supplies the layout and
 * hands the callback to its view holder. Binding ignores the data model and only attaches the
 * click listener.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemRecordServiceDeleteBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

/**
 * The contact value goes to the base item unchanged, and this class never reads it.
 */
class RVItemRecordServiceDelete(
    contact: Any,
    private val onDeleteRecordServiceClick: () -> Unit
) : BaseRecyclerViewItem<Any>(contact) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<Any, *> =
        RecordServiceDeleteVH(view, onDeleteRecordServiceClick)

    override fun getLayoutId() = R.layout.rv_item_record_service_delete

    inner class RecordServiceDeleteVH(
        view: View,
        private val onDeleteRecordServiceClick: () -> Unit
    ) : BaseRecyclerViewHolder<Any, RvItemRecordServiceDeleteBinding>(
        view,
        RvItemRecordServiceDeleteBinding::bind
    ) {

        override fun bindData(dataModel: Any) {
            // The listener is on the binding's root, so a tap anywhere in the row fires the
            // callback.
            binding.root.setOnClickListener { onDeleteRecordServiceClick() }
        }
    }
}
