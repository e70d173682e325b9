/*
 * Lets Room store a single ServiceApp object as JSON text, converting with the shared gson
 * instance in both directions.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.setup.data.ServiceApp
import java.lang.reflect.Type

class ServiceAppConverter {


    @TypeConverter
    fun fromStringToServiceApp(value: String?): ServiceApp? {
        // A NULL column becomes a null ServiceApp here instead of being handed to gson.
        if (value == null) {
            return null
        }
        val listType: Type = object : TypeToken<ServiceApp?>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toStringFromServiceApp(list: ServiceApp?): String? {
        if (list == null) {
            return null
        }
        // Writing with the same TypeToken as reading keeps the JSON in the shape
        // fromStringToServiceApp parses back.
        val listType: Type = object : TypeToken<ServiceApp?>() {}.type
        return gson.toJson(list, listType)
    }

}
