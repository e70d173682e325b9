/*
 * Turns a list of article containers into checkbox rows for the recycler, all sharing one event
 * category and the same two callbacks.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.items

import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object UnloadingOrdersRVItemsFactory {

     fun createOrderEvents(
          items: List<EventArticlesContainer>,
          eventCategory: EventCategory,
          onOrderItemCheck: (EventArticlesContainer, Boolean) -> Unit,
          onRecordServiceClick : (EventArticlesContainer, Boolean) -> Unit
     ): List<BaseRecyclerViewItem<*>> {
          // The result keeps the input's order and size, so an empty list yields no rows.
          return items.map {
               RVItemEventOrderWithCheck(EventOrderCheck(it, eventCategory), onOrderItemCheck, onRecordServiceClick)
          }
     }
}
