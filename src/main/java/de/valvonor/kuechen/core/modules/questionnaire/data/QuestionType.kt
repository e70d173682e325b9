/*
 * Question kinds parsed from the JSON strings "radio" and "text"; Gson yields null for any other
 * string.
 */
package de.valvonor.kuechen.core.modules.questionnaire.data

import com.google.gson.annotations.SerializedName

enum class QuestionType {

    @SerializedName("radio")
    RADIO,

    @SerializedName("text")
    TEXT;

    fun isRadioType(): Boolean {
        return this == RADIO;
    }

    fun isTextType(): Boolean {
        return this == TEXT;
    }
}
