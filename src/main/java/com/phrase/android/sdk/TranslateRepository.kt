/*
 * Lookups of translated texts by resource entry name; null means no translation exists for that
 * key.
 */
package com.phrase.android.sdk

import java.util.Locale

internal interface TranslateRepository {
    val locale: Locale

    fun getString(key: String): String?
    fun getPlural(key: String, quantityName: String): String?
    fun getArray(key: String): List<String>?
}
