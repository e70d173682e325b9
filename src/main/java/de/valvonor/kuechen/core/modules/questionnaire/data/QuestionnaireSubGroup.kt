/*
 * Optionally titled subgroup holding a list of Question entries under the JSON key
 * "questionnaire".
 */
package de.valvonor.kuechen.core.modules.questionnaire.data

import com.google.gson.annotations.SerializedName

data class QuestionnaireSubGroup(
    @SerializedName("title") val title: String?,
    @SerializedName("questionnaire") val questionnaire: List<Question>
)
