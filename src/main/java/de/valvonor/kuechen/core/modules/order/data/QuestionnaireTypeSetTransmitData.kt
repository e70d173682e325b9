/*
 * Gson-serialized answer record keyed by uuid; Gson omits the nullable answer and commentText from
 * the JSON when they are null, under default settings.
 */
package de.valvonor.kuechen.core.modules.order.data

import com.google.gson.annotations.SerializedName

data class QuestionnaireTypeSetTransmitData(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("answer") val answer: String?,
    @SerializedName("commentText") val commentText: String?
)
