/*
 * Holds one given answer, where answer index, value, comment and type set may each be null.
 */
package de.valvonor.kuechen.core.modules.questionnaire

data class AnsweredQuestion(
    val questionUuid: String,
    val typeSetUuid: String?,
    val selectedAnswerIndex: Int?,
    val selectedAnswerValue: String?,
    val commentValue: String?
)
