/*
 * Holds the current locale bundle and a repository future; reading repository blocks until the
 * future completes and is null before one is set.
 */
package com.phrase.android.sdk

import java.util.concurrent.Future

internal class RepositoryHolder {
    private var repositoryFuture: Future<TranslateRepository?>? = null
    var localeBundle = LocaleBundle()

    val repository: TranslateRepository?
        get() = repositoryFuture?.get()

    fun setRepositoryFuture(repositoryFuture: Future<TranslateRepository?>) {
        this.repositoryFuture = repositoryFuture
    }
}
