/*
 * Base for view holders that keep the last bound data. The adapter calls bind, which casts the
 * data to Data without a check, stores it and calls bindData. An update with a RebindRequest calls
 * bindData again with the stored data and does nothing if nothing was bound yet.
 */
package de.valvonor.kuechen.utils.recyclerv2

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerViewHolder<Data, VB : ViewBinding>(
    private val containerView: View,
    val bindingFactory: (containerView: View) -> VB
) : RecyclerView.ViewHolder(containerView) {

    var data: Data? = null

    fun bind(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        data as Data
        this.data = data
        bindData(data)
    }

    open fun update(payload: Any) {
        when(payload) {
            is RebindRequest -> {
                data?.let { bindData(it) }
            }
        }
    }

    open fun onViewAttachedToWindow() {}

    open fun onViewDetachedFromWindow() {}

    abstract fun bindData(data: Data)

    val context: Context get() = itemView.context
    val resources: Resources get() = context.resources

    /**
     * Calls bindingFactory on every access instead of keeping the result.
     */
    val binding get() = bindingFactory(containerView)

    /**
     * used as payload
     */
    class RebindRequest
}
