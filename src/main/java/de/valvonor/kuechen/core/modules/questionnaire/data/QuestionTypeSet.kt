/*
 * Holds one question's definition and its answer state: the title, type, optional comment title
 * and answer options come from JSON, while selectedAnswer, commentValue and isError start as null
 * or false and can change after parsing.
 */
package de.valvonor.kuechen.core.modules.questionnaire.data

import com.google.gson.annotations.SerializedName

data class QuestionTypeSet(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: QuestionType,
    @SerializedName("commentTitle") val commentTitle:String?,
    @SerializedName("answerValueSet") val answerValueSet: List<String>,

    @SerializedName("selectedAnswer") var selectedAnswer: Int? = null,
    @SerializedName("commentValue") var commentValue: String? = null,
    @SerializedName("isError") var isError: Boolean = false,
)
