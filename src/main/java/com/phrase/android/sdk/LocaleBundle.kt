/*
 * Resolves the translation locale: a custom code is parsed with localeFromString; without one, the
 * device default is used.
 */
package com.phrase.android.sdk

import java.util.Locale

internal class LocaleBundle(
    internal val customLocaleCode: String? = null
) {
    val locale: Locale = customLocaleCode?.let { localeFromString(it) } ?: Locale.getDefault()
    val localeCode: String = customLocaleCode ?: locale.toString()
}
