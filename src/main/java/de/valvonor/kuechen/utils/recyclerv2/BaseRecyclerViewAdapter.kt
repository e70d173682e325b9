/*
 * Holds a mixed list of items and gives each item class its own view type, so one adapter can show
 * rows with different layouts. getItemViewType hands out type numbers lazily and stores the item
 * as creator, and onCreateViewHolder later looks that creator up by the same number. Binding
 * passes the item's data to the holder; non-empty payloads go to the holder's update instead. Most
 * mutators change items and then send a matching notify call; addItems does not notify, and
 * addItemsWithDiffCheck replaces the whole list and dispatches a computed diff.
 */
package de.valvonor.kuechen.utils.recyclerv2

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import de.valvonor.kuechen.core.utils.toplevelfun.applicationContext
import kotlin.math.max

open class BaseRecyclerViewAdapter : RecyclerView.Adapter<BaseRecyclerViewHolder<*, *>>() {

    /**
     * Next view type number to hand out; it starts at 0 and only grows, so a type stays fixed for
     * the adapter's lifetime.
     */
    private var viewTypeCounter = 0
    var items: MutableList<BaseRecyclerViewItem<*>> = mutableListOf()
    /**
     * Maps an item's viewHolderId (its class name) to its view type, so all items of one class
     * share a type.
     */
    private val viewTypes: MutableMap<String, Int> = HashMap()
    /**
     * Per view type, the creator of the first item seen with that type; onCreateViewHolder relies
     * on getItemViewType having filled this first.
     */
    private val holders = SparseArray<BaseRecyclerViewHolderCreator<*>>()

    /**
     * BaseRecyclerViewItem.create clones this inflater with a themed parent context before
     * inflating.
     */
    private val layoutInflater = LayoutInflater.from(applicationContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*, *> =
            holders.get(viewType).create(parent, layoutInflater)

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*, *>, position: Int) {
        holder.bind(items[position].data)
    }

    /**
     * An empty payload list means a full rebind; otherwise each payload, such as the RebindRequest
     * from rebindData, goes to the holder's update.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*, *>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                holder.update(it)
            }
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

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = createViewType(items[position])

    fun addItems(newItems: List<BaseRecyclerViewItem<*>>) {
        newItems.forEach {
            items.add(it)
        }
    }

    fun addAndNotify(item: BaseRecyclerViewItem<*>) {
        items.add(item)
        notifyItemInserted(items.size-1)
    }

    fun addItemsAndNotify(newItems: List<BaseRecyclerViewItem<*>>) {
        val oldSize = items.size
        items.addAll(newItems)
        // The range starts at the old size, so adding 2 items to 5 notifies positions 5 and 6.
        notifyItemRangeInserted(oldSize, newItems.size)
    }

    /**
     * Positions at or past the end are clamped to the end of the list, so the item is appended.
     */
    fun add(position: Int, item: BaseRecyclerViewItem<*>, animate: Boolean) {
        var pos = position
        val itemCount = itemCount
        // With 4 items, position 9 becomes 4 and the item is appended; positions below the end are
        // used as given.
        if (pos >= itemCount) {
            pos = itemCount
            pos = max(0, pos)
        }
        items.add(pos, item)
        // With animate false the whole list is refreshed instead of one insert.
        if(animate) {
            notifyItemInserted(pos)
        } else  {
            notifyDataSetChanged()
        }
    }

    fun removeItem(item: BaseRecyclerViewItem<*>) {
        // The position comes from equals via indexOf; an item not in the list changes nothing.
        val position = getItemPosition(item)
        if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun notifyItemChanged(item: BaseRecyclerViewItem<*>) {
        val position = getItemPosition(item)
        if(position != -1) {
            notifyItemChanged(position)
        }
    }

    fun addItemsWithDiffCheck(newItems: List<BaseRecyclerViewItem<*>>, diffCallBack: ListUpdateCallback? = null) {
        // An empty list needs no diff: add all, refresh everything, and report one insert range
        // starting at 0 to the optional callback.
        if (items.isEmpty()) {
            addItems(newItems)
            notifyDataSetChanged()
            diffCallBack?.onInserted(0, items.size)
        } else {
            // The diff callback holds the items list itself, so the diff must be computed before
            // items is cleared and refilled; the updates are then sent with both this adapter and
            // the optional callback.
            DiffUtil.calculateDiff(getDiffViewItemsCheck(items, newItems)).run {
                items.clear()
                items.addAll(newItems)
                dispatchUpdatesTo(AdapterDiffCallbackProxy(this@BaseRecyclerViewAdapter, diffCallBack))
            }
        }
    }

    fun getItemPosition(item: BaseRecyclerViewItem<*>): Int {
        return items.indexOf(item)
    }

    /**
     * Compares each item's data with ==, returns the first match, or -1 if none.
     */
    fun getItemPosition(data: Any): Int {
        items.forEachIndexed { index, baseRecyclerViewItem ->
            if(baseRecyclerViewItem.data == data) return index
        }
        return -1
    }

    /**
     * Open so subclasses can supply their own comparison rules.
     */
    open fun getDiffViewItemsCheck(oldItems: MutableList<BaseRecyclerViewItem<*>>, newItems: List<BaseRecyclerViewItem<*>>): DiffUtil.Callback {
        return BaseRecyclerViewDiffCallback(oldItems, newItems)
    }

    /**
     * Classes A, B, A get types 0, 1, 0; only the first item of a class is stored as creator.
     */
    private fun createViewType(item: BaseRecyclerViewItem<*>): Int {
        val id = item.viewHolderId
        return viewTypes[id] ?: viewTypeCounter++.also {
            viewTypes[id] = it
            holders.put(it, item.creator)
        }
    }

    fun getItem(position: Int): BaseRecyclerViewItem<*> = items[position]

    fun clearAndNotifyDataSetChanged() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * No bounds check; the caller must pass a valid position.
     */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun removeItem(data: Any) {
        val position = getItemPosition(data)
        if (position != -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Sends a RebindRequest payload for each position, so holders redraw from their stored data
     * through update.
     */
    fun rebindData() = repeat(itemCount) {
        notifyItemChanged(it, BaseRecyclerViewHolder.RebindRequest())
    }
}
