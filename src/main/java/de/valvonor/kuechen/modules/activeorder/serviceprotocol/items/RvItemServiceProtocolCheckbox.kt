/*
 * Turns a ServiceProtocolCheckbox into a list row with a checkbox and a label. The view holder
 * copies the checked state and text into the views and passes each change of the checkbox to the
 * item's onCheckboxChecked callback. A tap anywhere on the row is forwarded as a click on the
 * checkbox, so the whole row toggles it.
 */
package de.valvonor.kuechen.modules.activeorder.serviceprotocol.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemServiceProtocolCheckboxBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemServiceProtocolCheckbox(serviceProtocolData: ServiceProtocolCheckbox) : BaseRecyclerViewItem<ServiceProtocolCheckbox>(serviceProtocolData) {
    override fun getViewHolder(view: View) = ViewHolder(view)

    override fun getLayoutId(): Int =
        R.layout.rv_item_service_protocol_checkbox

    inner class ViewHolder(view: View) : BaseRecyclerViewHolder<ServiceProtocolCheckbox, RvItemServiceProtocolCheckboxBinding>(view, RvItemServiceProtocolCheckboxBinding::bind) {

        init {
            binding.root.setOnClickListener {
                binding.cbServiceRecorded.performClick()
            }
        }

        override fun bindData(data: ServiceProtocolCheckbox) {
            with(binding) {
                // The listener is removed before isChecked is set, because otherwise restoring the
                // state on a reused row would call this item's callback, or the previous item's,
                // with a value the user never chose.
                cbServiceRecorded.setOnCheckedChangeListener(null)
                cbServiceRecorded.isChecked = data.isChecked
                cbServiceRecorded.setOnCheckedChangeListener { _, isChecked ->
                    data.onCheckboxChecked.invoke(isChecked)
                }
                tvServiceRecorded.text = data.text
            }
        }
    }
}
