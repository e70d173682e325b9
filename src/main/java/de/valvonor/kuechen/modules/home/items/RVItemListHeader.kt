/*
 * Builds a section header row for the home lists. The header type supplies the title, the action
 * text and whether a count badge is allowed. The constructor adds the item count, the action
 * callback and whether the action button shows.
 */
package de.valvonor.kuechen.modules.home.items

import android.view.View

import androidx.core.view.isVisible

import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemListHeaderBinding
import de.valvonor.kuechen.modules.home.ListHeaderType
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemListHeader(
    headerType: ListHeaderType,
    private val itemCount: Int,
    private val headerClickListener: () -> Unit,
    private val isHeaderActionVisible: Boolean = true,
) :
    BaseRecyclerViewItem<ListHeaderType>(headerType) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<ListHeaderType, *> =
        ListHeaderVH(view)

    override fun getLayoutId(): Int = R.layout.rv_item_list_header

    inner class ListHeaderVH(view: View) : BaseRecyclerViewHolder<ListHeaderType, RvItemListHeaderBinding>(
        view,
        RvItemListHeaderBinding::bind,
    ) {
        override fun bindData(data: ListHeaderType) = with(binding) {
            // The badge needs both the type's flag and a positive count, so a count of 0 hides it,
            // though its text is still set.
            tvSectionCountBadge.isVisible = data.isBadgeCountVisible && itemCount > 0
            tvSectionCountBadge.text = itemCount.toString()
            tvSectionTitle.setText(data.sectionTitle)
            btnHeaderAction.isVisible = isHeaderActionVisible
            btnHeaderAction.setText(data.actionText)
            // The click passes no data, so the callback alone decides what the action does.
            btnHeaderAction.setOnClickListener { headerClickListener() }
        }
    }
}
