/*
 * Answers translation lookups from one PhraseData and reports the locale of the bundle it was
 * built with.
 */
package com.phrase.android.sdk

import com.phrase.android.sdk.repo.PhraseData
import java.util.Locale

internal class TranslateRepositoryImpl(
    private val data: PhraseData,
    private val localeBundle: LocaleBundle
) : TranslateRepository {
    override val locale: Locale
        get() = localeBundle.locale

    override fun getString(key: String): String? = data.strings[key]
    /**
     * Looks up by key, then by quantity name; null if either is missing.
     */
    override fun getPlural(key: String, quantityName: String): String? = data.plurals[key]?.get(quantityName)
    override fun getArray(key: String): List<String>? = data.arrays[key]
}
