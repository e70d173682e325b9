/*
 * Builds a blank list row from a vertical Configuration: the given size becomes the height, the
 * width fills the parent, and the background is the divider colour or transparent. The holder
 * turns the size into pixels when the configuration marks it as dp. It then sets the layout params
 * and the colour.
 */
package de.valvonor.kuechen.utils.recyclerv2

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import de.valvonor.kuechen.R
import de.valvonor.kuechen.databinding.RvItemSpaceBinding

/**
 * An empty row of the given height in dp; with a divider colour it is filled with that colour.
 */
class SpaceRvItem(
    height: Int,
    dividerColor: Int? = null
) : BaseRecyclerViewItem<Configuration>(
    Configuration(
        size = height,
        isHorizontal = false,
        shouldMatchParentOther = true,
        backColor = dividerColor ?: Color.TRANSPARENT
    )
) {

    override fun getLayoutId(): Int = R.layout.rv_item_space

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<Configuration, *> = ViewHolder(view)

    class ViewHolder(view: View) : BaseRecyclerViewHolder<Configuration, RvItemSpaceBinding>(view, RvItemSpaceBinding::bind) {

        override fun bindData(data: Configuration) {
            // Example: size 8 with sizeIsInDp at density 2.0 gives 16 pixels; toInt drops any
            // fraction.
            val size = if (data.sizeIsInDp) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, data.size.toFloat(), resources.displayMetrics).toInt()
            } else {
                data.size
            }
            val other = if (data.shouldMatchParentOther) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            // The view's existing layout params are changed and assigned back, which makes the new
            // size take effect. The size goes to the width when the configuration is horizontal,
            // else to the height.
            itemView.layoutParams = itemView.layoutParams.apply {
                width = if (data.isHorizontal) size else other
                height = if (data.isHorizontal) other else size
            }
            // Set on every bind, so a recycled row never keeps an earlier item's colour.
            itemView.setBackgroundColor(data.backColor)
        }
    }
}
