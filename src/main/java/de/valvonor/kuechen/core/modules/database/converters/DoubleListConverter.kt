/*
 * Lets Room keep a list of Double in a text column as a JSON array, for example [1.5, 2.0] is
 * saved as "[1.5,2.0]" and parsed back.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import java.lang.reflect.Type

class DoubleListConverter {

    @TypeConverter
    fun fromStringToDoubleList(value: String?): List<Double>? {
        if (value == null) {
            return null
        }
        val listType: Type = object : TypeToken<MutableList<Double>?>() {}.type
        // gson is called with Any as its result type, so the parsed value is cast to
        // MutableList<Double>; the TypeToken makes gson read the entries as Double.
        return gson.fromJson<Any>(value, listType) as MutableList<Double>
    }

    @TypeConverter
    fun toStringFromDoubleList(list: List<Double>?): String? {
        if (list == null) {
            return null
        }
        val listType: Type = object : TypeToken<MutableList<Double>?>() {}.type
        return gson.toJson(list, listType)
    }

}
