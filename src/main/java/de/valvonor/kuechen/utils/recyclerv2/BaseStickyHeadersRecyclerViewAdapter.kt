/*
 * Adds a StickyHeaderItemDecoration when attached to a RecyclerView and clears it when detached.
 * The decoration asks isHeader per position, which is true for items of
 * BaseStickyHeaderRecyclerViewItem subclasses. Detaching must follow attaching, as the decoration
 * is lateinit.
 */
package de.valvonor.kuechen.utils.recyclerv2

import androidx.recyclerview.widget.RecyclerView

class BaseStickyHeadersRecyclerViewAdapter : BaseRecyclerViewAdapter() {

    private lateinit var stickyHeaderItemDecoration: StickyHeaderItemDecoration

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        stickyHeaderItemDecoration = StickyHeaderItemDecoration(recyclerView, ::isHeader)
        recyclerView.addItemDecoration(stickyHeaderItemDecoration)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        stickyHeaderItemDecoration.clear()
    }

    private fun isHeader(position: Int) = items[position] is BaseStickyHeaderRecyclerViewItem<*>
}
