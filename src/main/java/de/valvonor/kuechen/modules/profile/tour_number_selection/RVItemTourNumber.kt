/*
 * Shows one tour number as a row in a selectable list. A checkbox shows the description and the
 * selected state. A click hands the bound TourNumber to the toggle callback supplied by the
 * caller, which decides how the selection changes.
 */
package de.valvonor.kuechen.modules.profile.tour_number_selection

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber
import de.valvonor.kuechen.databinding.RvItemTourNumberBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemTourNumber(
    tourNumber: TourNumber,
    val toggle: (tourNumberData: TourNumber) -> Unit,
): BaseRecyclerViewItem<TourNumber>(tourNumber) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<TourNumber, *> {
        return TourNumberVH(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_tour_number
    }

    inner class TourNumberVH(view: View) :
        BaseRecyclerViewHolder<TourNumber, RvItemTourNumberBinding>(view, RvItemTourNumberBinding::bind) {

        /**
         * The checked state is read from data on every bind. The listener is replaced each time,
         * so a recycled holder reports the row it now shows, not an earlier one.
         */
        override fun bindData(data: TourNumber) {
            binding.tourNumberCheckbox.isChecked = data.selected
            binding.tourNumberCheckbox.setOnClickListener {
                toggle.invoke(data)
            }
            binding.tourNumberCheckbox.text = data.description
        }
    }
}
