/*
 * Passes each DiffUtil list update to the adapter's matching notify call, then the same arguments
 * to the optional callback. The extra listener therefore always hears of a change after the
 * adapter has been told. Without a callback, only the adapter is notified.
 */
package de.valvonor.kuechen.utils.recyclerv2

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards DiffUtil's updates to the adapter and then to the optional extra callback.
 */
class AdapterDiffCallbackProxy(
    private val adapter: RecyclerView.Adapter<*>,
    private val callback: ListUpdateCallback? = null
) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position, count)
        callback?.onInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
        callback?.onRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
        callback?.onMoved(fromPosition, toPosition)
    }

    /**
     * The payload is passed through unchanged, so holders can use it for a partial rebind.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position, count, payload)
        callback?.onChanged(position, count, payload)
    }
}
