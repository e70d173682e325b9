/*
 * Renders one group of event articles as a clickable recycler row. The item supplies the layout
 * and builds a ViewHolder that carries the click callback. bindData fills the row from the
 * container's position number and from the supplier and article type of its first order position.
 * It also tints an availability marker by comparing open customer-service article counts. Tapping
 * the row hands the bound container back to the listener.
 */
package de.valvonor.kuechen.modules.events.details.pagerinvoice.items

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.databinding.RvItemEventArticlesGroupBinding
import de.valvonor.kuechen.utils.extensions.getPositionNumberText
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEventArticlesGroup(
    eventArticlesContainer: EventArticlesContainer,
    private val onEventOrderGroupListener: (EventArticlesContainer) -> Unit
) : BaseRecyclerViewItem<EventArticlesContainer>(eventArticlesContainer) {

    override fun getLayoutId(): Int =
        R.layout.rv_item_event_articles_group

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<EventArticlesContainer, *> {
        return ViewHolder(view, onEventOrderGroupListener)
    }

    inner class ViewHolder(
        view: View,
        private val onEventOrderGroupListener: (EventArticlesContainer) -> Unit
    ) :
        BaseRecyclerViewHolder<EventArticlesContainer, RvItemEventArticlesGroupBinding>(
            view,
            RvItemEventArticlesGroupBinding::bind
        ) {
        override fun bindData(data: EventArticlesContainer) {
            showGroupData(data)
        }

        private fun showGroupData(data: EventArticlesContainer) = with(binding) {
            tvOrderPositionNumber.text = data.orderPosNumber.getPositionNumberText()
            tvSupplier.text = data.orderPosList?.firstOrNull()?.supplier ?: ""
            // Visibility follows the text, so a null list, an empty list or a blank supplier hides
            // the field.
            tvSupplier.isVisible = tvSupplier.text.isNotBlank()

            tvArticleName.text = data.orderPosList?.firstOrNull()?.articleTypeDesc ?: ""
            tvArticleName.isVisible = tvArticleName.text.isNotBlank()
            // The model number is hidden on every bind in this group row.
            tvModelNumber.isVisible = false

            root.setOnClickListener {
                onEventOrderGroupListener.invoke(data)
            }

            val articlesCount = data.openCustomerServiceArticleCount
            val deliverableCount = data.openCustomerServiceArticleDeliverable
            // The marker shows only when a count exists, but it is still tinted when hidden.
            vArticlesAvailability.isVisible = articlesCount != null
            // mutate() keeps the tint from spreading to other views that share the same background
            // drawable.
            DrawableCompat.setTint(vArticlesAvailability.background.mutate(), ContextCompat.getColor(context, when {
                // Equality is tested first, so 0 of 0 is green. Examples: 3 and 3 give success, 3
                // and 0 give error, and 3 and 1 give creamCan.
                articlesCount == deliverableCount -> R.color.success
                deliverableCount == 0 -> R.color.error
                else -> R.color.creamCan
            }))
        }
    }
}
