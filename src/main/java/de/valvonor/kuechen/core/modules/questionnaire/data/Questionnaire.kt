/*
 * Parsed questionnaire root holding a context string, its grouped items and the question type
 * sets.
 */
package de.valvonor.kuechen.core.modules.questionnaire.data

import com.google.gson.annotations.SerializedName

data class Questionnaire(
    @SerializedName("context") val context: String,
    @SerializedName("items") val items: List<QuestionItem>,
    @SerializedName("typeSet") val typeSet: List<QuestionTypeSet>
)
