/*
 * After the list draws its children, onDrawOver takes the adapter position of the first child and
 * looks backwards for the header position that owns it. It then draws a copy of that header's view
 * over the top of the list. The copy is created and bound through the adapter once per header
 * position and reused until the top item belongs to another header or clear is called. A following
 * header that enters the top band shifts the copy up by the overlap.
 */
package de.valvonor.kuechen.utils.recyclerv2

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the topmost visible item pinned to the top of the list; the next header
 * pushes it up as it scrolls in. The header view is made by the list's own adapter.
 */
class StickyHeaderItemDecoration(
    private val recyclerView: RecyclerView,
    private val isHeader: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The cached header view and the position it was bound to; the two are always set together.
     */
    private var headerHolder: RecyclerView.ViewHolder? = null
    private var headerPosition = RecyclerView.NO_POSITION

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // The first attached child is taken as the top one; an empty list draws nothing.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val header = getHeaderView(topPosition) ?: return

        // Looks for a header child, other than the pinned one, whose top lies between 1 pixel and
        // the header's height, that is, a header that overlaps the pinned copy.
        val nextHeader = (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .firstOrNull { child ->
                val position = parent.getChildAdapterPosition(child)
                position != RecyclerView.NO_POSITION && position != headerPosition && isHeader(position) &&
                    child.top in 1..header.height
            }
        // Example: header height 60 and next header top at 45 give offset -15, so the copy is
        // drawn 15 pixels higher; with no such child the offset is 0.
        val offset = nextHeader?.let { (it.top - header.height).toFloat() } ?: 0f

        // save and restore keep the translation from reaching any later drawing on this canvas.
        canvas.save()
        canvas.translate(0f, offset)
        header.draw(canvas)
        canvas.restore()
    }

    /**
     * Forgets the header view, so the next draw makes it anew.
     */
    fun clear() {
        headerHolder = null
        headerPosition = RecyclerView.NO_POSITION
    }

    @Suppress("UNCHECKED_CAST")
    private fun getHeaderView(itemPosition: Int): View? {
        // Walks from the item back to position 0; with no header at or above the item, nothing is
        // drawn.
        val position = (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: return null
        val adapter = recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        // A holder is made and bound only when the header position changes, so binding does not
        // run on every frame. New data at the same position shows only after clear.
        if (position != headerPosition || headerHolder == null) {
            val holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            layoutHeader(holder.itemView)
            headerHolder = holder
            headerPosition = position
        }
        return headerHolder?.itemView
    }

    private fun layoutHeader(view: View) {
        // The width is the list's width minus its horizontal padding. The height is unconstrained,
        // so a wrap_content header takes its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.paddingLeft + recyclerView.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.paddingTop + recyclerView.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        view.measure(childWidth, childHeight)
        // The view is never attached to a parent, so it is laid out at 0,0 here and drawn straight
        // onto the canvas.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
