package com.phrase.android.sdk.repo

import android.content.Context
import com.phrase.android.sdk.phraseLog
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Keeps the last answer of the server per cache key, one file each.
 */
internal class PhraseDiskCache(context: Context) {
    private val directory = File(context.cacheDir, "phrase")

    private fun file(key: String) = File(directory, key)

    fun contains(key: String) = file(key).isFile

    fun getOrNull(key: String): PhraseData? {
        val file = file(key)
        if (!file.isFile) return null
        return try {
            PhraseData.fromJson(JSONObject(file.readText()).getJSONObject("translations"))
        } catch (e: IOException) {
            phraseLog("Cache unreadable: $e")
            null
        } catch (e: JSONException) {
            phraseLog("Cache unreadable: $e")
            null
        }
    }

    fun put(key: String, answer: String) {
        // Written aside first, so a reader never sees half a file.
        directory.mkdirs()
        val temporary = File(directory, "$key.tmp")
        temporary.writeText(answer)
        temporary.renameTo(file(key))
    }
}
