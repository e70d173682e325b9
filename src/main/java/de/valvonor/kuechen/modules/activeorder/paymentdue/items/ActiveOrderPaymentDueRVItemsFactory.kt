/*
 * Wraps a list of retainer reasons and their selection callback into a one-item recycler list, so
 * all reasons render together as a single radio-group row.
 */
package de.valvonor.kuechen.modules.activeorder.paymentdue.items

import de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object ActiveOrderPaymentDueRVItemsFactory {

    fun createRetainerReasons(
        retainerReasons: List<RetainerReason>,
        onRetainerReasonSelected: (String?) -> Unit
    ): List<BaseRecyclerViewItem<*>> {
        val rvItems = mutableListOf<BaseRecyclerViewItem<*>>()

        rvItems.add(RvItemRetainerReasons(retainerReasons, onRetainerReasonSelected))

        return rvItems
    }
}
