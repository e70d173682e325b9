/*
 * Recycler row that shows a plain hint string: the item holds the text, and its view holder copies
 * it unchanged into the hint text view on each bind, using the rv_item_signature_active_order_hint
 * layout.
 */
package de.valvonor.kuechen.modules.activeorder.signature.items

import android.view.View

import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemSignatureActiveOrderHintBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RvItemSignatureActiveOrderHint(data: String) : BaseRecyclerViewItem<String>(
    data
) {
    override fun getLayoutId(): Int =
        R.layout.rv_item_signature_active_order_hint

    override fun getViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) :
        BaseRecyclerViewHolder<String, RvItemSignatureActiveOrderHintBinding>(
            view,
            RvItemSignatureActiveOrderHintBinding::bind
        ) {

        override fun bindData(data: String) {
            binding.tvHint.text = data
        }

    }

}
