package de.valvonor.kuechen.core.modules.questionnaire.data

import com.google.gson.annotations.SerializedName

/**
 * Represents a question.
 */
data class Question(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("typeSetId")
    val typeSetId: String
)
