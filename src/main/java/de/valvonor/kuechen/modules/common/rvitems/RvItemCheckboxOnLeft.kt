/*
 * Shows a CheckboxData as a recycler row with its checkbox on the left. getLayoutId names the row
 * layout and getViewHolder wraps a view in the inner holder. The holder's bindData sets the
 * checkbox and label from the data and passes each user toggle to the data's onCheckboxChecked.
 */
package de.valvonor.kuechen.modules.common.rvitems

import android.view.View

import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemCheckboxLeftPositionBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemCheckboxOnLeft(data: CheckboxData) :
    BaseRecyclerViewItem<CheckboxData>(data) {

    override fun getViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_checkbox_left_position
    }

    inner class ViewHolder(view: View) : BaseRecyclerViewHolder<CheckboxData,RvItemCheckboxLeftPositionBinding>(view, RvItemCheckboxLeftPositionBinding::bind) {
        init {
            // Tapping anywhere on the row toggles the checkbox
            binding.root.setOnClickListener {
                binding.checkBox.performClick()
            }
        }

        override fun bindData(data: CheckboxData) {
            binding.run {
                // Detach the listener first so restoring the state doesn't fire the callback
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = data.isChecked
                // A new listener is set on every bind, so a recycled holder reports toggles to the
                // data it shows now, not to an earlier item.
                checkBox.setOnCheckedChangeListener { _, value ->
                    data.onCheckboxChecked(value)
                }
                tvServiceRecorded.text = data.text
            }
        }
    }
}
