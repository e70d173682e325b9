/*
 * Builds the quality protocol questionnaire rows from a flat list and keeps the input order. Group
 * entries become group rows, with a 32-unit spacer before the first group only. Other entries
 * become radio or text question rows depending on their type, and entries with no type produce no
 * row.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.items

import de.valvonor.kuechen.core.modules.questionnaire.AnsweredQuestion
import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import de.valvonor.kuechen.utils.recyclerv2.SpaceRvItem

object QualityProtocolRVItemsFactory {
    fun createQuestionnaire(
        items: List<GeneralQuestionPresentationData>,
        onQuestionAction: (answer: AnsweredQuestion) -> Unit,
        onGroupAction: (groupId: Int?, groupName: String) -> Unit,
    ): List<BaseRecyclerViewItem<*>> {
        val rvItems = mutableListOf<BaseRecyclerViewItem<*>>()
        // Stays true until the first group is met. For example, the input question, group, group
        // gives question row, spacer, group row, group row.
        var isFirst = true
        items.forEach { item ->
            if (item.isGroup) {
                // Spacing is added only above the first group
                if (isFirst) {
                    rvItems.add(SpaceRvItem(32))
                    isFirst = false
                }
                rvItems.add(RVItemGroupQuestion(item, onGroupAction))
            } else {
                item.type?.let {
                    // Any type that is not a radio type, including every non-null type the check
                    // rejects, falls through to a text row.
                    if (it.isRadioType()) {
                        rvItems.add(RVItemSingleQuestionRadio(item, onQuestionAction))
                    } else {
                        rvItems.add(RVItemSingleQuestionText(item, onQuestionAction))
                    }
                }
            }

        }
        return rvItems
    }
}
