/*
 * Renders one event-details row with a title and a content text, and paints both in the error
 * colour when the row's data is flagged as an error. The inner view holder looks up its three
 * colours once, when it is created, and reuses them on every bind. Each bind resets the click
 * listener and the selectable state, so a recycled view never keeps them from an earlier row.
 */
package de.valvonor.kuechen.modules.events.details.pagerdetails.items

import android.view.View
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.utils.toplevelfun.getColor
import de.valvonor.kuechen.databinding.RvItemEventTitleTextBinding
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEventTitleText<T>(
    content: EventDetailsTitleText<T>
) : BaseRecyclerViewItem<EventDetailsTitleText<T>>(content) {

    override fun getLayoutId() = R.layout.rv_item_event_title_text
    override fun getViewHolder(view: View): BaseRecyclerViewHolder<EventDetailsTitleText<T>, *> =
        EventTitleTexVH(view)

    inner class EventTitleTexVH(v: View) :
        BaseRecyclerViewHolder<EventDetailsTitleText<T>, RvItemEventTitleTextBinding>(
            v,
            RvItemEventTitleTextBinding::bind
        ) {

        // Looked up once per holder rather than on every bind. The title and the content share
        // this colour in the error case.
        private val errorColor = getColor(R.color.error)
        private val normalColorTitle = getColor(R.color.onSurfaceMediumEmphasis)
        private val normalColorContent = getColor(R.color.onSurface)

        override fun bindData(data: EventDetailsTitleText<T>) = with(binding) {
            // This row type never shows the checkbox, whatever the data holds.
            checkbox.visibility = View.GONE
            tvContent.text = data.content
            tvTitle.setText(data.title)

            val color = if (data.isError) {
                errorColor
            } else {
                normalColorContent
            }
            val titleColor = if (data.isError) {
                errorColor
            } else {
                normalColorTitle
            }

            tvTitle.setTextColor(titleColor)
            tvContent.setTextColor(color)
            // The listener is cleared first. Without this, a recycled view would keep the previous
            // row's click action when this data has no listener.
            root.setOnClickListener(null)
            data.listener?.let { listener ->
                root.setOnClickListener {
                    // The row's extra value is cast to the item's type parameter and passed to the
                    // listener.
                    listener.invoke(data.extra as T)
                }
            }
            // Set on every bind so that a recycled view doesn't carry over the previous row's
            // selectable state.
            tvContent.setTextIsSelectable(data.isSelectable)
        }
    }
}
