/*
 * Persists several values in the "phrase" preferences file: the installation id, the time of the
 * last update, and one translation version per key under "version_" plus the key. Writes use
 * apply, so they return before the data reaches disk.
 */
package com.phrase.android.sdk.repo

import android.content.Context
import java.util.UUID

internal class PhrasePrefs(context: Context) {
    private val prefs = context.getSharedPreferences("phrase", Context.MODE_PRIVATE)

    // Made once per installation.
    val uniqueID: String
        get() = prefs.getString(UNIQUE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(UNIQUE_ID, it).apply() }

    // Milliseconds of the last update that brought translations; 0 before the first.
    val lastUpdate: Long
        get() = prefs.getLong(LAST_UPDATE, 0)

    /**
     * Null until setVersion has stored a version for this key.
     */
    fun getVersion(key: String): String? = prefs.getString(VERSION + key, null)

    fun setVersion(key: String, version: String) {
        prefs.edit().putString(VERSION + key, version).apply()
    }

    fun setLastUpdate() {
        prefs.edit().putLong(LAST_UPDATE, System.currentTimeMillis()).apply()
    }

    private companion object {
        const val UNIQUE_ID = "unique_id"
        const val LAST_UPDATE = "last_update"
        const val VERSION = "version_"
    }
}
