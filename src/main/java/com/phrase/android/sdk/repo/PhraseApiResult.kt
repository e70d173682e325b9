/*
 * Outcome of one fetch: new data with its version, nothing changed, or failure.
 */
package com.phrase.android.sdk.repo

internal sealed class PhraseApiResult {
    class Data(val data: PhraseData, val version: String) : PhraseApiResult()
    object NotModified : PhraseApiResult()
    object Error : PhraseApiResult()
}
