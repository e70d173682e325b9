/*
 * Lets Room keep a list of AnsweredQuestion in one text column by writing it as a JSON array with
 * the shared gson instance and parsing it back the same way.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.questionnaire.AnsweredQuestion
import java.lang.reflect.Type

class AnsweredQuestionListConverter {

    @TypeConverter
    fun fromStringToStringList(value: String?): List<AnsweredQuestion>? {
        // A NULL column reads back as null without reaching gson, which keeps nullable columns
        // NULL in both directions.
        if (value == null) {
            return null
        }
        // The anonymous TypeToken subclass keeps the element type at runtime, so gson builds
        // AnsweredQuestion objects rather than generic maps.
        val listType: Type = object : TypeToken<List<AnsweredQuestion>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toStringFromStringList(list: List<AnsweredQuestion>?): String? {
        if (list == null) {
            return null
        }
        val listType: Type = object : TypeToken<List<AnsweredQuestion>>() {}.type
        return gson.toJson(list, listType)
    }

}
