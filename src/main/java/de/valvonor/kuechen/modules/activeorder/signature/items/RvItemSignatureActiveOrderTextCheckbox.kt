/*
 * Renders one signature-page row that holds a text and a checkbox, optionally with a tappable link
 * inside the text. bindData builds the text from the DTO. Listeners set once in init send checkbox
 * changes to the bound DTO's callback and pass taps anywhere on the row on to the checkbox.
 */
package de.valvonor.kuechen.modules.activeorder.signature.items

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemSignatureActiveOrderTextCheckboxBinding
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemSignatureActiveOrderTextCheckbox(data: RvItemSignatureActiveOrderTextCheckboxDto) :
    BaseRecyclerViewItem<RvItemSignatureActiveOrderTextCheckboxDto>(data) {
    override fun getLayoutId() = R.layout.rv_item_signature_active_order_text_checkbox

    override fun getViewHolder(view: View): ViewHolder = ViewHolder(view)

    inner class ViewHolder(view: View) :
        BaseRecyclerViewHolder<RvItemSignatureActiveOrderTextCheckboxDto, RvItemSignatureActiveOrderTextCheckboxBinding>(
            view, RvItemSignatureActiveOrderTextCheckboxBinding::bind
        ) {

        override fun bindData(data: RvItemSignatureActiveOrderTextCheckboxDto) {
            data.run {
                // With link data, the text becomes a SpannableString whose range from start to end
                // is clickable; without it, the plain text is set.
                link?.apply {
                    val ss = SpannableString(text)
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(textView: View) {
                            onClickableSpanClick()
                        }

                        // Replaces the default link look with the primary500 color and no
                        // underline.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                            ds.color = getColor(R.color.primary500)
                        }
                    }
                    // start is inclusive and end exclusive, so both must lie within text; a
                    // negative start from a failed indexOf makes setSpan throw.
                    ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvSignatureText.setText(ss, TextView.BufferType.SPANNABLE)
                    // LinkMovementMethod is what delivers taps to the ClickableSpan, and the
                    // transparent highlight hides the tint shown while tapping.
                    binding.tvSignatureText.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvSignatureText.highlightColor = Color.TRANSPARENT

                } ?: kotlin.run {
                    binding.tvSignatureText.text = text
                }
                // Android fires the checked-change listener set in init whenever this changes the
                // state, so binding itself may invoke onCheckboxChecked.
                binding.cbSignatureCheckbox.isChecked = this.isChecked
            }
        }

        init {
            // data is read when the event fires, so the callback of whichever DTO is bound at that
            // moment receives the change.
            binding.cbSignatureCheckbox.setOnCheckedChangeListener { _, isChecked ->
                data?.onCheckboxChecked?.invoke(isChecked)
            }

            // performClick toggles the checkbox and so also triggers the listener above.
            binding.root.setOnClickListener {
                binding.cbSignatureCheckbox.performClick()
            }
        }
    }

}
