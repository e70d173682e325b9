/*
 * Turns each event article into one checkable component row, in input order, and every row shares
 * the same check callback. Empty input gives an empty list.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.choosecomponent.items

import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object ChooseComponentsRVItemsFactory {
    fun getSingleEvents(
        singleEvents: List<EventArticle>,
        onSingleOrderItemCheckClicked: (event: EventArticle, isChecked: Boolean) -> Unit
    ): MutableList<BaseRecyclerViewItem<*>> {
        val rvItems: MutableList<BaseRecyclerViewItem<*>> = mutableListOf()

        singleEvents.forEach { singleOrder ->
            rvItems += RVItemRecordServiceComponent(singleOrder, onSingleOrderItemCheckClicked)
        }

        return rvItems
    }
}
