/*
 * Lets Room keep a list of QuestionTypeSet in one text column as a JSON array, converting with the
 * shared gson instance in both directions.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.questionnaire.data.QuestionTypeSet
import java.lang.reflect.Type

class QuestionTypeSetListConverter {

    @TypeConverter
    fun fromStringToStringList(value: String?): List<QuestionTypeSet>? {
        // A NULL column reads back as null without calling gson.
        if (value == null) {
            return null
        }
        // The TypeToken keeps the element type at runtime, so gson builds QuestionTypeSet objects
        // rather than generic maps.
        val listType: Type = object : TypeToken<List<QuestionTypeSet?>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toStringFromStringList(list: List<QuestionTypeSet>?): String? {
        if (list == null) {
            return null
        }
        val listType: Type = object : TypeToken<List<QuestionTypeSet?>?>() {}.type
        return gson.toJson(list, listType)
    }

}
