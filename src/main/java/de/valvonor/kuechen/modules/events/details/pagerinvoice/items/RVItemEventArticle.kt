/*
 * Binds one EventArticle into the rv_item_event_article row layout. The item returns this layout
 * and a ViewHolder that fills it. bindData sets quantity, position number, supplier, name and
 * model texts, and hides any text view whose value is null or blank. It also shows a tinted
 * availability marker and an info icon that calls the item's onInfoClick with the bound article.
 * The supplier appears only when showSupplier is true, which the grouped path of the items factory
 * sets.
 */
package de.valvonor.kuechen.modules.events.details.pagerinvoice.items

import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import de.valvonor.kuechen.core.utils.extensions.isNotNullOrBlank
import de.valvonor.kuechen.core.utils.extensions.floor
import de.valvonor.kuechen.databinding.RvItemEventArticleBinding
import de.valvonor.kuechen.utils.extensions.getPositionNumberText
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewHolder
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

class RVItemEventArticle(eventArticle: EventArticle, val onInfoClick: (EventArticle) -> Unit) :
        BaseRecyclerViewItem<EventArticle>(eventArticle) {
  override fun getViewHolder(view: View): BaseRecyclerViewHolder<EventArticle, *> {
    return ViewHolder(view)
  }

  override fun getLayoutId(): Int {
    return R.layout.rv_item_event_article
  }

  inner class ViewHolder(view: View) :
          BaseRecyclerViewHolder<EventArticle, RvItemEventArticleBinding>(
            view,
            RvItemEventArticleBinding::bind
          ) {
    override fun bindData(data: EventArticle) {
      binding.tvQuantity.visibility = View.VISIBLE
      binding.tvQuantity.text = getQuantityText(data.quantity)
      // The main position number is preferred, then the sub number, and an empty string if both
      // are null.
      val orderPosNumber: String = data.orderPosNumber ?: data.orderPosSubNumber ?: ""

      binding.tvOrderPositionNumber.text = orderPosNumber.getPositionNumberText()

      val supplier = data.supplier ?: ""
      binding.tvSupplier.text = supplier
      binding.tvSupplier.visibility =
              if (data.showSupplier != true || supplier.isBlank()) View.GONE else View.VISIBLE

      val articleTypeDesc = data.articleTypeDesc ?: ""
      binding.tvArticleName.text = articleTypeDesc
      binding.tvArticleName.visibility =
              if (articleTypeDesc.isBlank()) View.GONE else View.VISIBLE

      val articleModelNumber = data.articleModel ?: ""
      binding.tvModelNumber.text = articleModelNumber
      binding.tvModelNumber.visibility =
              if (articleModelNumber.isBlank()) View.GONE else View.VISIBLE

      binding.vArticlesAvailability.visibility =
              if (data.openCustomerServiceArticleDeliverable == null) View.GONE else View.VISIBLE
      // The tint is set even when the marker is hidden. A null value is not equal to 0, so it
      // takes the success colour. Only 0 gives the error colour.
      DrawableCompat.setTint(
        binding.vArticlesAvailability.background,
        ContextCompat.getColor(
          context,
          if (data.openCustomerServiceArticleDeliverable != 0) R.color.success else R.color.error
        )
      )

      binding.ivInfo.visibility = if (data.complaintText.isNotNullOrBlank() || data.noteText.isNotNullOrBlank()) {
        View.VISIBLE
      } else View.GONE
      // A new listener replaces the old one on every bind, so a reused holder reports the article
      // it currently shows.
      binding.ivInfo.setOnClickListener {
        onInfoClick(data)
      }
    }

    private fun getQuantityText(quantity: Float?): String {
      // When floor() returns the quantity unchanged, it is printed as an integer, for example 3.0
      // gives "3". Otherwise a value such as 2.5 gives "2.50". String.format uses the default
      // locale, so the decimal separator may be a comma.
      if (quantity?.floor() == quantity) {
        return quantity?.toInt().toString()
      }
      // Round to two decimal places, while keeping trailing zeros
      return String.format("%.2f", quantity)
    }
  }
}
