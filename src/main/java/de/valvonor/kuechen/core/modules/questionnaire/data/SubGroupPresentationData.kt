/*
 * Subgroup data with no JSON key mappings; isAnswered is false unless it is set.
 */
package de.valvonor.kuechen.core.modules.questionnaire.data

data class SubGroupPresentationData(
    val title: String?,
    val description: String?,
    val questionnaire: List<GeneralQuestionPresentationData>,
    val isAnswered: Boolean = false
)
