/*
 * Answers text, plural and array lookups from the translation repository by resource entry name.
 * It falls back to the wrapped resources when no repository is loaded or the repository has no
 * entry. The repository is read again on each call, so translations loaded later take effect on
 * this same instance.
 */
package com.phrase.android.sdk

import android.content.res.Resources
import android.icu.text.PluralRules

/**
 * Resources answering strings, plurals and arrays from the translations, else from [base].
 */
@Suppress("DEPRECATION")
internal class PhraseResources(base: Resources) :
    Resources(base.assets, base.displayMetrics, base.configuration) {

    private val repository: TranslateRepository?
        get() = Phrase.repositoryHolder.repository

    override fun getText(id: Int): CharSequence =
        repository?.getString(getResourceEntryName(id)) ?: super.getText(id)

    /**
     * The quantity is mapped to a plural category by the repository locale's rules, e.g. 1 in
     * English gives "one" and 5 gives "other".
     */
    override fun getQuantityText(id: Int, quantity: Int): CharSequence = repository?.let {
        it.getPlural(getResourceEntryName(id), PluralRules.forLocale(it.locale).select(quantity.toDouble()))
    } ?: super.getQuantityText(id, quantity)

    override fun getStringArray(id: Int): Array<String> =
        repository?.getArray(getResourceEntryName(id))?.toTypedArray() ?: super.getStringArray(id)

    override fun getTextArray(id: Int): Array<CharSequence> =
        repository?.getArray(getResourceEntryName(id))?.toTypedArray<CharSequence>() ?: super.getTextArray(id)
}
