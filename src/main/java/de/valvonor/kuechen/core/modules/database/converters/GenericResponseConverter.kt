/*
 * Lets Room keep a GenericResponse in one JSON text column. Writing serialises it against
 * GenericResponse, while reading parses any non-null text as a SuccessResponse, so a stored value
 * comes back as that subtype.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.gson
import java.lang.reflect.Type

class GenericResponseConverter {

    @TypeConverter
    fun fromStringToGenericResponse(value: String?): GenericResponse<*, *>? {
        if (value == null) {
            return null
        }
        // The target type is SuccessResponse, not GenericResponse, so the fields gson fills are
        // those of SuccessResponse.
        val listType: Type = object : TypeToken<SuccessResponse<*>?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toStringFromGenericResponse(value: GenericResponse<*, *>?): String? {
        // A null value and an ErrorResponse both end up as a NULL column, so after a round trip
        // the column reads back as null rather than as the error.
        if (value == null) {
            return null
        } else if(value is ErrorResponse){
            // error responses are not persisted
            return null
        }
        val listType: Type = object : TypeToken<GenericResponse<*, *>?>() {}.type
        return gson.toJson(value, listType)
    }

}
