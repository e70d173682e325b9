/*
 * Gson-parsed questionnaire item pairing a sorting number and a prefix with its nested group.
 */
package de.valvonor.kuechen.core.modules.questionnaire.data

import com.google.gson.annotations.SerializedName

data class QuestionItem(
    @SerializedName("sorting") val sorting: Int,
    @SerializedName("prefix") val prefix: String,
    @SerializedName("group") val group: QuestionnaireGroup
)
