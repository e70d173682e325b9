/*
 * Shows a string as a section header in a recycler view list, using the error layout for event
 * section headers. The view holder writes the string into the header text view.
 */
package de.valvonor.kuechen.modules.common.rvitems

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemEventSectionHeaderErrorBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEventSectionHeaderError(
    content: String,
) : BaseRecyclerViewItem<String>(content) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<String, *> {
        return EventSectionHeaderVH(view)
    }

    override fun getLayoutId(): Int = R.layout.rv_item_event_section_header_error

    /**
     * Declared inner, so each holder keeps a reference to the item that created it.
     */
    inner class EventSectionHeaderVH(
        view: View
    ) : BaseRecyclerViewHolder<String, RvItemEventSectionHeaderErrorBinding>(
        view, RvItemEventSectionHeaderErrorBinding::bind
    ) {

        override fun bindData(data: String) {
            binding.tvSectionHeader.text = data
        }
    }
}
