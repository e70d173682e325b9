/*
 * Binds an EventArticlesContainer into the event-article row layout. It shows the position number
 * plus the supplier, article type description and model of the first order position, and keeps the
 * quantity field hidden.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.databinding.RvItemEventArticleBinding
import de.valvonor.kuechen.utils.extensions.getPositionNumberText
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemRecordServiceOrderInfo(eventArticlesContainer: EventArticlesContainer) :
    BaseRecyclerViewItem<EventArticlesContainer>(eventArticlesContainer) {

    override fun getViewHolder(view: View): BaseRecyclerViewHolder<EventArticlesContainer, *> {
        return EventOrderGroupVH(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.rv_item_event_article
    }

    inner class EventOrderGroupVH(view: View) :
        BaseRecyclerViewHolder<EventArticlesContainer, RvItemEventArticleBinding>(
            view,
            RvItemEventArticleBinding::bind
        ) {

        override fun bindData(data: EventArticlesContainer) {
            showGroupData(data)
        }

        private fun showGroupData(data: EventArticlesContainer) {
            with(binding) {
                // Visibility is set on each bind, so a recycled view keeps no earlier state.
                // Quantity is always hidden and the model is always shown.
                tvQuantity.isGone = true
                // A null position number becomes an empty string before getPositionNumberText
                // formats it.
                tvOrderPositionNumber.text = data.orderPosNumber.orEmpty().getPositionNumberText()
                // Supplier, description and model all come from the first entry of orderPosList. A
                // null list or a null field gives empty text.
                tvSupplier.text = data.orderPosList?.first()?.supplier.orEmpty()
                tvArticleName.text = data.orderPosList?.first()?.articleTypeDesc.orEmpty()
                tvModelNumber.isVisible = true
                tvModelNumber.text = data.orderPosList?.first()?.articleModel.orEmpty()
            }
        }
    }
}
