/*
 * Turns event article data into RecyclerView items. Grouped containers become group rows, and
 * other containers become single-article rows. Each row carries the click callback it receives.
 */
package de.valvonor.kuechen.modules.events.details.pagerinvoice.items

import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object EventPagerInvoiceRVItemsFactory {
  fun getEventArticlesWithGroups(
    eventArticles: List<EventArticlesContainer>,
    onEventOrderGroupListener: (EventArticlesContainer) -> Unit,
    onEventArticleListener: (EventArticle) -> Unit
  ): List<BaseRecyclerViewItem<*>> {
    // Containers whose orderPosList is null, empty, or starts with a null are dropped, so neither
    // branch below meets a missing first article.
    return eventArticles.filter { eventArticle -> eventArticle.orderPosList?.firstOrNull() != null }
      .map { item ->
        if (item.orderPosType?.isGroup() == true) {
          RVItemEventArticlesGroup(item, onEventOrderGroupListener)
        } else {
          // The filter above guarantees this first element is non-null. The copy takes the
          // container's position number and turns the supplier line on.
          val eventArticle = item.orderPosList!!.firstOrNull()!!
          RVItemEventArticle(
            eventArticle.copy(orderPosNumber = item.orderPosNumber, showSupplier = true), onEventArticleListener
          )
        }
      }
  }

  fun getEventArticles(
    eventArticles: List<EventArticle>,
    onEventArticleListener: (EventArticle) -> Unit
  ): List<BaseRecyclerViewItem<*>> {
    return eventArticles.map { RVItemEventArticle(it, onEventArticleListener) }
  }
}
