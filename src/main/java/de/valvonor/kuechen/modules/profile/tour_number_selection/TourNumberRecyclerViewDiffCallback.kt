/*
 * Tells DiffUtil how two tour number lists relate. A row keeps its identity when its item class,
 * tour number and driver initial match. It counts as unchanged only when its whole data is also
 * equal by ==.
 */
package de.valvonor.kuechen.modules.profile.tour_number_selection

import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import de.valvonor.kuechen.utils.recyclerv2.GenericDiffCallback

class TourNumberRecyclerViewDiffCallback(
    oldItems: List<BaseRecyclerViewItem<*>>,
    newItems: List<BaseRecyclerViewItem<*>>
) : GenericDiffCallback<List<BaseRecyclerViewItem<*>>>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Both lists must hold only TourNumber data, because any other item throws
        // ClassCastException here.
        val oldData = oldItem.data as TourNumber
        val newData = newItem.data as TourNumber

        return oldItem::class == newItem::class &&
                oldData.tourNumber == newData.tourNumber &&
                oldData.driverInitial == newData.driverInitial
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        val oldData = oldItem.data
        val newData = newItem.data

        if (oldItem::class != newItem::class) return false

        // Example: a row with the same tour number and driver initial but unequal data is rebound
        // in place instead of being removed and inserted.
        return oldData == newData
    }
}
