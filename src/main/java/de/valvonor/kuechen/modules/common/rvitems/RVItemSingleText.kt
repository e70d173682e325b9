/*
 * Shows one text in a recycler view list with margins around it. The constructor packs text and
 * margins into a Config, and the view holder applies both to the text view when bound.
 */
package de.valvonor.kuechen.modules.common.rvitems

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemSingleTextBinding
import de.valvonor.kuechen.utils.Margins
import de.valvonor.kuechen.utils.extensions.setMargins
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemSingleText(
    val text : String,
    val margins: Margins = Margins()
) : BaseRecyclerViewItem<RVItemSingleText.Config>(
    Config(text=text, margins=margins)
    ) {
    override fun getViewHolder(view: View): BaseRecyclerViewHolder<Config, *> {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int = R.layout.rv_item_single_text

    /**
     * As a data class, two Configs with equal text and margins compare equal.
     */
    data class Config(
        val text : String,
        val margins: Margins = Margins()
    )

    inner class ViewHolder(view: View) : BaseRecyclerViewHolder<Config, RvItemSingleTextBinding>(view, RvItemSingleTextBinding::bind) {

        override fun bindData(data: Config) {
            binding.tvContent.text = data.text
            // Margins are set on every bind, so a recycled holder does not keep the previous
            // item's margins. With default Margins(), the margins take whatever values Margins
            // defaults to.
            val margin = data.margins
            binding.tvContent.setMargins(
                margin.left,
                margin.top,
                margin.right,
                margin.bottom
            )
        }
    }
}
