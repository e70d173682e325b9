package de.valvonor.kuechen.utils.recyclerv2

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * ListAdapter over BaseRecyclerViewItems: the list is diffed on a background thread, and view types
 * are assigned per item class on demand as in BaseRecyclerViewAdapter.
 */
open class BaseListAdapter(
    diffCallback: DiffUtil.ItemCallback<BaseRecyclerViewItem<*>> = DefaultItemCallback()
) : ListAdapter<BaseRecyclerViewItem<*>, BaseRecyclerViewHolder<*, *>>(diffCallback) {

    private var viewTypeCounter = 0
    private val viewTypes: MutableMap<String, Int> = HashMap()
    private val holders = SparseArray<BaseRecyclerViewHolderCreator<*>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*, *> =
        holders.get(viewType).create(parent, LayoutInflater.from(parent.context))

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*, *>, position: Int) {
        holder.bind(getItem(position).data)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*, *>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach { holder.update(it) }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseRecyclerViewHolder<*, *>) {
        holder.onViewAttachedToWindow()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseRecyclerViewHolder<*, *>) {
        holder.onViewDetachedFromWindow()
        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return viewTypes[item.viewHolderId] ?: viewTypeCounter++.also {
            viewTypes[item.viewHolderId] = it
            holders.put(it, item.creator)
        }
    }

    /**
     * Submits a copy, so a caller may keep changing its own list and submitting it again.
     */
    fun submitNewList(list: List<BaseRecyclerViewItem<*>>) = submitList(list.toList())

    /**
     * Items are the same when they are of one class and hold equal data.
     */
    class DefaultItemCallback : DiffUtil.ItemCallback<BaseRecyclerViewItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseRecyclerViewItem<*>, newItem: BaseRecyclerViewItem<*>) =
            oldItem::class == newItem::class && oldItem.data == newItem.data

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: BaseRecyclerViewItem<*>, newItem: BaseRecyclerViewItem<*>) =
            oldItem.data == newItem.data
    }
}

/**
 * The form callers use with a typed item callback: `BaseListAdapter<BaseRecyclerViewItem<*>>(callback)`.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun <T : BaseRecyclerViewItem<*>> BaseListAdapter(diffCallback: DiffUtil.ItemCallback<T>): BaseListAdapter =
    BaseListAdapter(diffCallback as DiffUtil.ItemCallback<BaseRecyclerViewItem<*>>)
