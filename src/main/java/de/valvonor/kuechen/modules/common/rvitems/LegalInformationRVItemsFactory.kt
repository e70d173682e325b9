/*
 * Turns legal information entries into recycler view items. Headers and bodies are wrapped in
 * their own item types, and a 20 spacer comes first and a 76 spacer last.
 */
package de.valvonor.kuechen.modules.common.rvitems

import de.valvonor.kuechen.core.modules.legalinformations.LegalInformation
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformationBody
import de.valvonor.kuechen.core.modules.legalinformations.LegalInformationHeader
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import de.valvonor.kuechen.utils.recyclerv2.SpaceRvItem

object LegalInformationRVItemsFactory {

    fun createLayout(items : List<LegalInformation>): List<BaseRecyclerViewItem<*>> {
        val rv = mutableListOf<BaseRecyclerViewItem<*>>()
        rv.add(SpaceRvItem(height = 20))
        for (item in items) {
            // Entries that are neither a header nor a body are skipped, and an empty input still
            // yields the two spacers.
            when (item) {
                is LegalInformationHeader -> {
                    rv.add(RvItemLegalInformationHeader(item))
                }
                is LegalInformationBody -> {
                    rv.add(RvItemLegalInformationBody(item))
                }
            }
        }
        rv.add(SpaceRvItem(height = 76))
        return rv
    }

}
