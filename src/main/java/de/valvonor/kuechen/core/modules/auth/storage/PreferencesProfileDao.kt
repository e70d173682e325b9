/*
 * Stores one signed-in user profile as JSON in SharedPreferences under a single key, with reads
 * and writes run on the IO dispatcher. Saving null removes the key, so a later read finds no
 * stored JSON and returns null.
 */
package de.valvonor.kuechen.core.modules.auth.storage

import android.content.SharedPreferences
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.base.prefs.putString
import de.valvonor.kuechen.core.base.prefs.remove
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.core.utils.extensions.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreferencesProfileDao(internal val preferences: SharedPreferences) : ProfileDao {
    override suspend fun saveUser(office365User: Office365User?) = withContext(Dispatchers.IO) {
        if (office365User == null)
            preferences.remove("Office365Profile")
        else
            preferences.putString("Office365Profile", office365User.toJson())
    }

    override suspend fun getUser(): Office365User? = withContext(Dispatchers.IO) {
        val json: String? = preferences.getString("Office365Profile", null)

        // Gson returns null for a null string, so a missing key gives a null user rather than an
        // exception.
        gson.fromJson(json, Office365User::class.java)
    }
}
