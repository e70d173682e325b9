/*
 * Renders retainer reasons as one recycler row holding a radio group. The item hands its callback
 * to the view holder, whose init registers one listener on the whole group. Each bind rebuilds the
 * radio buttons from the list and stores each reason key in the button's tag. The listener reads
 * that tag back and passes it to the callback.
 */
package de.valvonor.kuechen.modules.activeorder.paymentdue.items

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason
import de.valvonor.kuechen.core.utils.extensions.fromDpToInt
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.RvItemRetainerReasonBinding
import de.valvonor.kuechen.utils.extensions.setMargins
import de.valvonor.kuechen.utils.extensions.setPaddings
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemRetainerReasons(
    data: List<RetainerReason>,
    private val onRetainerReasonSelected: (String?) -> Unit
) : BaseRecyclerViewItem<List<RetainerReason>>(data) {

    override fun getViewHolder(view: View) = ViewHolder(view, onRetainerReasonSelected)

    override fun getLayoutId() = R.layout.rv_item_retainer_reason

    inner class ViewHolder(
        view: View,
        private val onRetainerReasonSelected: (String?) -> Unit
    ) : BaseRecyclerViewHolder<List<RetainerReason>, RvItemRetainerReasonBinding>(view, RvItemRetainerReasonBinding::bind) {

        init {
            binding.rgReasons.setOnCheckedChangeListener { _, id ->
                val selectedRadioButton = binding.rgReasons.findViewById<RadioButton>(id)
                // The id is -1 when the group's check is cleared, so the lookup yields null and
                // the callback receives null; a tag that is not a String also gives null.
                onRetainerReasonSelected(selectedRadioButton?.tag as? String)
            }
        }

        override fun bindData(data: List<RetainerReason>) {

            // Buttons from a previous bind are removed before the current reasons are added.
            binding.rgReasons.removeAllViews()
            data.forEach {
                val rb = RadioButton(binding.root.context)

                rb.apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    text = it.value
                    setTextAppearance(R.style.Text16)
                    setPaddings(16.fromDpToInt(), 16.fromDpToInt(), 16.fromDpToInt(), 16.fromDpToInt())
                    setMargins(16.fromDpToInt())
                    tag = it.retainerReasonKey
                    // RTL direction moves the radio circle to the row's end, while text-start
                    // alignment still aligns the label by its own text direction.
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    // The first matching state wins, so unchecked buttons are tinted medium and
                    // checked ones black.
                    buttonTintList = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_checked),
                            intArrayOf(android.R.attr.state_checked)
                        ), intArrayOf(
                            getColor(R.color.medium),
                            getColor(R.color.black)
                        )
                    )
                }

                // The button must be added before it is checked, because RadioGroup gives a
                // generated id to a child that has none when the child is added, and check needs
                // that id.
                binding.rgReasons.addView(rb)

                // Checking a preselected reason fires the group listener, so the callback already
                // runs during bind with that reason's key.
                if (it.isSelected) {
                    binding.rgReasons.check(rb.id)
                }
            }
        }
    }
}
