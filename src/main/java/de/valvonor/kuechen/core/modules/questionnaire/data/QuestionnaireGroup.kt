/*
 * Group of subgroups within a questionnaire item; name and description may be null, and
 * isExpandable and required are false when absent.
 */
package de.valvonor.kuechen.core.modules.questionnaire.data

import com.google.gson.annotations.SerializedName

data class QuestionnaireGroup(
    @SerializedName("isExpandable") val isExpandable: Boolean = false,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("required") val required: Boolean = false,
    @SerializedName("subGroups") val subGroups: List<QuestionnaireSubGroup>
)
