/*
 * Shows a section header row with the text from HeaderData, coloured with the error colour when
 * isError is set and the primary colour otherwise. The item provides the layout and view holder,
 * and the holder's bindData applies the data.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.RvItemEventSectionHeaderBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEventSectionHeader(
    sectionType: HeaderData,
) : BaseRecyclerViewItem<HeaderData>(sectionType) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<HeaderData, *> =
        EventSectionHeaderVH(view)

    override fun getLayoutId(): Int = R.layout.rv_item_event_section_header

    inner class EventSectionHeaderVH(view: View) :
        BaseRecyclerViewHolder<HeaderData, RvItemEventSectionHeaderBinding>(view, RvItemEventSectionHeaderBinding::bind) {
        /**
         * Both colours are looked up once per view holder and reused on every bind.
         */
        private val errorColor = getColor(R.color.error)
        private val normalColor = getColor(R.color.primary500)

        override fun bindData(data: HeaderData) {
            with(binding) {
                tvSectionHeader.text = data.text
                // Both branches set a colour, so a recycled row never keeps the colour of an
                // earlier header.
                if (data.isError) {
                    tvSectionHeader.setTextColor(errorColor)
                } else {
                    tvSectionHeader.setTextColor(normalColor)
                }
            }
        }
    }
}
