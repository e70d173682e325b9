/*
 * Lets Room keep a list of EventArticle in one text column as a JSON array, converting with the
 * shared gson instance in both directions.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import java.lang.reflect.Type

class EventArticleListConverter {

    @TypeConverter
    fun fromStringToContactList(value: String?): List<EventArticle>? {
        // A NULL column reads back as null without calling gson.
        if (value == null) {
            return null
        }
        // The TypeToken keeps the element type at runtime, so gson builds EventArticle objects.
        val listType: Type = object : TypeToken<List<EventArticle>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toStringFromContactList(list: List<EventArticle>?): String? {
        if (list == null) {
            return null
        }
        val listType: Type = object : TypeToken<List<EventArticle>>() {}.type
        return gson.toJson(list, listType)
    }

}
