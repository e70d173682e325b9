/*
 * Fetches the translations of one locale of a distribution from the server set in Phrase.apiUrl
 * and reports the outcome as a PhraseApiResult. A 200 answer is parsed before it is stored, so an
 * unparsable body reaches neither the cache nor the caller. A 304 means the version sent is still
 * current. Any other status, or any I/O or JSON failure, is logged and gives Error.
 */
package com.phrase.android.sdk.repo

import com.phrase.android.sdk.Phrase
import com.phrase.android.sdk.phraseLog
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

internal class PhraseApi(
    private val distribution: String,
    private val environment: String,
    private val diskCache: PhraseDiskCache
) {
    /**
     * Blocks until the server answers. A 200 answer is stored in the disk cache under [cacheKey].
     */
    fun fetchLocale(
        locale: String,
        cacheKey: String,
        uniqueId: String,
        version: String,
        lastUpdate: Long,
        dataVersion: String?,
        appVersion: String,
        timeout: Int?
    ): PhraseApiResult {
        // A version is only sent while its translations are on disk; else a 304 would leave none.
        val currentVersion = dataVersion?.takeIf { diskCache.contains(cacheKey) } ?: ""
        // Every value is URL-encoded. current_version is empty whenever the cache holds no answer
        // for cacheKey.
        val url = URL(
            "${Phrase.apiUrl}distributions/${encode(distribution)}/locales/${encode(locale)}" +
                "?app_version=${encode(appVersion)}&current_version=${encode(currentVersion)}" +
                "&sdk_version=${encode(version)}&unique_identifier=${encode(uniqueId)}&last_update=$lastUpdate"
        )
        return try {
            val connection = url.openConnection() as HttpURLConnection
            try {
                // A null timeout falls back to 10 000 ms, for connecting and for reading alike.
                connection.connectTimeout = timeout ?: DEFAULT_TIMEOUT
                connection.readTimeout = timeout ?: DEFAULT_TIMEOUT
                connection.setRequestProperty("Authorization", "Token $environment")
                when (val code = connection.responseCode) {
                    HttpURLConnection.HTTP_OK -> {
                        val answer = connection.inputStream.bufferedReader().use { it.readText() }
                        val json = JSONObject(answer)
                        // Parsing comes before the cache write, so a malformed body throws
                        // JSONException and leaves the cached answer unchanged.
                        val data = PhraseData.fromJson(json.getJSONObject("translations"))
                        diskCache.put(cacheKey, answer)
                        PhraseApiResult.Data(data, json.getString("version"))
                    }
                    HttpURLConnection.HTTP_NOT_MODIFIED -> PhraseApiResult.NotModified
                    else -> {
                        phraseLog("Fetching $locale failed: HTTP $code")
                        PhraseApiResult.Error
                    }
                }
            } finally {
                // Runs on every path, including exceptions thrown while reading or parsing.
                connection.disconnect()
            }
        } catch (e: IOException) {
            phraseLog("Fetching $locale failed: $e")
            PhraseApiResult.Error
        } catch (e: JSONException) {
            phraseLog("Fetching $locale failed: $e")
            PhraseApiResult.Error
        }
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private companion object {
        const val DEFAULT_TIMEOUT = 10_000
    }
}
