/*
 * Lets Room keep a list of ServiceErrorReason in one text column as JSON, which is written and
 * read back through the shared gson instance. A null value maps to null in both directions.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import java.lang.reflect.Type

class ServiceErrorReasonListConverter {

    @TypeConverter
    fun fromStringToServiceErrorReasonList(value: String?): List<ServiceErrorReason>? {
        if (value == null) {
            return null
        }
        // The anonymous TypeToken keeps the element type that erasure drops, so the entries parse
        // as ServiceErrorReason.
        val listType: Type = object : TypeToken<List<ServiceErrorReason>?>() {}.type
        return gson.fromJson<List<ServiceErrorReason>>(value, listType)
    }

    @TypeConverter
    fun toStringFromServiceErrorReasonList(list: List<ServiceErrorReason?>?): String? {
        if (list == null) {
            return null
        }
        val listType: Type = object : TypeToken<List<ServiceErrorReason>?>() {}.type
        return gson.toJson(list, listType)
    }
}
