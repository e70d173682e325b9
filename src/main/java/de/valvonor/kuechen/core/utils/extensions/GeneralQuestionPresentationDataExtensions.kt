/*
 * These return the first or second answer as display text. They give "-" when answerValueSet is
 * null, too short, or holds null at that position.
 */
package de.valvonor.kuechen.core.utils.extensions

import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData

fun GeneralQuestionPresentationData.getFirstAnswer() =
    if (answerValueSet.isNullOrEmpty()) "-" else answerValueSet?.first() ?: "-"

fun GeneralQuestionPresentationData.getSecondAnswer() =
    if ((answerValueSet?.size ?: 0) < 2) "-" else answerValueSet?.get(1) ?: "-"
