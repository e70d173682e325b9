/*
 * Lets Room store a single CompanySetup object as JSON text, converting with the shared gson
 * instance in both directions.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.setup.data.CompanySetup
import java.lang.reflect.Type

class CompanySetupConverter {

    @TypeConverter
    fun fromStringToCompanySetup(value: String?): CompanySetup? {
        // A NULL column becomes a null CompanySetup here instead of being handed to gson.
        if (value == null) {
            return null
        }
        val listType: Type = object : TypeToken<CompanySetup>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun toStringFromCompanySetup(list: CompanySetup?): String? {
        if (list == null) {
            return null
        }
        // Writing with the same TypeToken as reading keeps the JSON in the shape
        // fromStringToCompanySetup parses back.
        val listType: Type = object : TypeToken<CompanySetup>() {}.type
        return gson.toJson(list, listType)
    }

}
