/*
 * Lets Room keep a list of nullable strings in one text column as JSON, converted both ways
 * through the shared gson instance; null maps to null either way.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import java.lang.reflect.Type

class StringListConverter {

    @TypeConverter
    fun fromStringToStringList(value: String?): List<String?>? {
        if (value == null) {
            return null
        }
        // The TypeToken supplies the generic list type that erasure would otherwise lose.
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return gson.fromJson<List<String?>>(value, listType)
    }

    @TypeConverter
    fun toStringFromStringList(list: List<String?>?): String? {
        if (list == null) {
            return null
        }
        val listType: Type = object : TypeToken<List<String?>?>() {}.type
        return gson.toJson(list, listType)
    }
}
