/*
 * Lets Room keep a list of ContactOption in one text column as a JSON array, converting with the
 * shared gson instance in both directions.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.events.data.order.ContactOption
import java.lang.reflect.Type

class ContactListConverter {

    @TypeConverter
    fun fromStringToContactList(value: String?): List<ContactOption>? {
        // A NULL column reads back as null before gson is called.
        if (value == null) {
            return null
        }
        // The TypeToken carries the element type past erasure, so each JSON entry is built as a
        // ContactOption.
        val listType: Type = object : TypeToken<List<ContactOption>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toStringFromContactList(list: List<ContactOption>?): String? {
        if (list == null) {
            return null
        }
        val listType: Type = object : TypeToken<List<ContactOption>>() {}.type
        return gson.toJson(list, listType)
    }

}
