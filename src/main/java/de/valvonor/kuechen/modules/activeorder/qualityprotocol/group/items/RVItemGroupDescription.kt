/*
 * Recycler row that shows a single text, here a group description, in a text view.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.group.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemGroupDescriptionBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemGroupDescription(
    content: String
) : BaseRecyclerViewItem<String>(content) {
    override fun getLayoutId() = R.layout.rv_item_group_description

    /**
     * The item creates its own holder type, whose bind just sets the text, so a recycled holder's
     * old text is always overwritten. The factory passes an empty string when the description is
     * null, which leaves the view blank.
     */
    override fun getViewHolder(view: View): BaseRecyclerViewHolder<String, *> = SingleQuestionTextVH(view)
    inner class SingleQuestionTextVH(view: View) : BaseRecyclerViewHolder<String, RvItemGroupDescriptionBinding>(view, RvItemGroupDescriptionBinding::bind) {
        override fun bindData(data: String) = with(binding) {
            tvDescription.text = data
        }
    }
}
