package com.phrase.android.sdk.repo

import org.json.JSONArray
import org.json.JSONObject

internal class PhraseData(
    val strings: Map<String, String>,
    val plurals: Map<String, Map<String, String>>,
    val arrays: Map<String, List<String>>
) {
    companion object {
        /**
         * Reads the "translations" object of an answer: a text is a string, an object maps plural
         * quantity names ("one", "other", ...) to texts, an array is a string array.
         */
        fun fromJson(translations: JSONObject): PhraseData {
            val strings = mutableMapOf<String, String>()
            val plurals = mutableMapOf<String, Map<String, String>>()
            val arrays = mutableMapOf<String, List<String>>()
            for (key in translations.keys()) {
                when (val value = translations.get(key)) {
                    is JSONObject -> plurals[key] = value.keys().asSequence().associateWith { value.getString(it) }
                    is JSONArray -> arrays[key] = List(value.length()) { value.getString(it) }
                    else -> strings[key] = value.toString()
                }
            }
            return PhraseData(strings, plurals, arrays)
        }
    }
}
