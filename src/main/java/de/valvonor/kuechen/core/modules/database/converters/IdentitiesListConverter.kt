/*
 * Lets Room keep a list of Identity in one text column as a JSON array, converting with the shared
 * gson instance in both directions.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.auth.data.Identity
import java.lang.reflect.Type

class IdentitiesListConverter {

    @TypeConverter
    fun fromStringToIdentitiesList(value: String?): List<Identity>? {
        // A NULL column reads back as null without calling gson.
        if (value == null) {
            return null
        }
        // The TypeToken keeps the element type past erasure, so each JSON entry is built as an
        // Identity.
        val listType: Type = object : TypeToken<List<Identity>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toStringFromIdentitiesList(value: List<Identity>?): String? {
        if (value == null) {
            return null
        }
        val listType: Type = object : TypeToken<List<Identity>>() {}.type
        return gson.toJson(value, listType)
    }
}
