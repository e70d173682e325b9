/*
 * Turns a list of sub-groups into recycler rows: one description row built from the first
 * sub-group's description, then one clickable row per sub-group, all sharing the same callback.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.group.items

import de.valvonor.kuechen.core.modules.questionnaire.data.SubGroupPresentationData
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object QualityProtocolGroupRVItemsFactory {
    fun createQuestionnaire(
        subGroups: List<SubGroupPresentationData>,
        onSubGroupAction: (subGroupName: String) -> Unit,
    ): List<BaseRecyclerViewItem<*>> {
        val rvItems = mutableListOf<BaseRecyclerViewItem<*>>()
        // An empty list skips this block and yields an empty result, so no description row appears
        // without sub-groups.
        subGroups.takeIf { it.isNotEmpty() }?.let { firstItem ->
            val description = firstItem.first().description
            rvItems.add(RVItemGroupDescription(description ?: ""))
            firstItem.forEach { item -> rvItems.add(RVItemSubGroup(item, onSubGroupAction)) }
        }
        return rvItems
    }
}
