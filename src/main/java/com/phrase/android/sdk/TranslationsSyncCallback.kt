package com.phrase.android.sdk

internal interface TranslationsSyncCallback {
    /**
     * [translationsChanged] is false when the server had nothing newer than the stored version.
     */
    fun onSuccess(translationsChanged: Boolean)
    fun onFailure()
}
