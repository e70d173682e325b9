package de.valvonor.kuechen.utils.recyclerv2

import androidx.recyclerview.widget.DiffUtil

/**
 * Holds the old and the new list for DiffUtil; subclasses decide how two entries compare.
 */
abstract class GenericDiffCallback<T : List<*>>(
    val oldItems: T,
    val newItems: T
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size
}
