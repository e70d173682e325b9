package com.phrase.android.sdk

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.PhraseAppCompatDelegate

object Phrase {
    internal val repositoryHolder = RepositoryHolder()

    // Base URL of the translation server, ending with "/".
    internal var apiUrl = ""

    internal var phraseImpl: PhraseImpl? = null
        private set

    /**
     * Called once at the app's start: shows the cached translations of the current locale and
     * fetches newer ones for [distributionId] from [apiUrl], authorised by [environmentSecret].
     */
    fun setup(context: Context, distributionId: String, environmentSecret: String, apiUrl: String) {
        this.apiUrl = apiUrl
        phraseImpl = PhraseImpl(context.applicationContext, distributionId, environmentSecret).also {
            it.updateTranslations()
        }
    }

    /**
     * Wraps the activity's delegate so its resources and inflated views show the downloaded
     * translations; strings without one come from the app's resources.
     */
    fun getDelegate(activity: Activity, delegate: AppCompatDelegate): AppCompatDelegate =
        PhraseAppCompatDelegate(activity, delegate)
}
