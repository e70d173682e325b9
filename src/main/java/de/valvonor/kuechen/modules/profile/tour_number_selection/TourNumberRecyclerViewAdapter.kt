/*
 * Works like the base adapter except for the diff rule: updates are compared with
 * TourNumberRecyclerViewDiffCallback, which matches rows by tour number and driver initial.
 */
package de.valvonor.kuechen.modules.profile.tour_number_selection

import androidx.recyclerview.widget.DiffUtil
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewAdapter
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class TourNumberRecyclerViewAdapter : BaseRecyclerViewAdapter() {

    override fun getDiffViewItemsCheck(
        oldItems: MutableList<BaseRecyclerViewItem<*>>,
        newItems: List<BaseRecyclerViewItem<*>>
    ): DiffUtil.Callback {
        return TourNumberRecyclerViewDiffCallback(oldItems, newItems)
    }
}
