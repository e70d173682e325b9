/*
 * Tells DiffUtil how to compare old and new adapter items; it is the default from
 * BaseRecyclerViewAdapter's getDiffViewItemsCheck. Items of different classes are never the same
 * item nor the same content. Otherwise both checks end in comparing data with ==, so here an
 * item's identity and its content are judged alike.
 */
package de.valvonor.kuechen.utils.recyclerv2

import androidx.core.util.Pair

class BaseRecyclerViewDiffCallback(
        oldItems: List<BaseRecyclerViewItem<*>>, newItems: List<BaseRecyclerViewItem<*>>
) : GenericDiffCallback<List<BaseRecyclerViewItem<*>>>(oldItems, newItems)  {

    /**
     * Same class and equal data means the row needs no rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        val oldData = oldItem.data
        val newData = newItem.data

        return when {
            oldItem::class != newItem::class -> false
            else -> oldData == newData
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        val oldData = oldItem.data
        val newData = newItem.data

        return when {
            oldItem::class != newItem::class -> false
            "" == oldData && "" == newData -> true
            oldData is String && newData is String -> oldData == newData
            oldData is Pair<*, *> && newData is Pair<*, *> -> oldData == newData
            else -> oldData == newData
        }
    }
}
