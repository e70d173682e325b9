/*
 * Builds the recycler view rows for a list of quality protocol sub groups: each group gives a
 * section header followed by one question row, chosen by its type.
 */
package de.valvonor.kuechen.modules.activeorder.qualityprotocol.subgroup.items

import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.items.RVItemSingleQuestionText
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.HeaderData
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventSectionHeader
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object QualityProtocolSubGroupRVItemsFactory {

    fun createSubGroup(subGroups: List<GeneralQuestionPresentationData>): List<BaseRecyclerViewItem<*>> {
        val listOfRVItems = mutableListOf<BaseRecyclerViewItem<*>>()

        if (subGroups.isNotEmpty()) {

            for (subGroup in subGroups) {
                // An entry without a question text is skipped entirely, so it adds no header
                // either.
                val question: String = subGroup.question ?: continue
                val data = HeaderData(question)
                listOfRVItems.add(RVItemEventSectionHeader(data))
                // A missing type, or one that is neither radio nor text, leaves only the header;
                // e.g. [radio A, no question, text B] gives header, radio row, header, text row.
                if (subGroup.type?.isRadioType() == true) {
                    listOfRVItems.add(RVItemSubGroupQuestion(subGroup))
                } else if (subGroup.type?.isTextType() == true) {
                    listOfRVItems.add(RVItemSingleQuestionText(subGroup))
                }
            }
        }

        return listOfRVItems
    }
}
