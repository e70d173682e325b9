/*
 * Gson-serialized questionnaire entry: a questionnaire string paired with one nested type-set
 * answer object.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

data class QuestionnaireTransmitData(
    @SerializedName("questionnaire") val questionnaire: String,
    @SerializedName("typeSet") val typeSet: QuestionnaireTypeSetTransmitData
)
