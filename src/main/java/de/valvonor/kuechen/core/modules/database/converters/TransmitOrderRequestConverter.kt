package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadRequest
import de.valvonor.kuechen.core.modules.order.data.BaseTransmitData
import de.valvonor.kuechen.core.modules.order.data.TransmitData
import java.lang.reflect.Type

class TransmitOrderRequestConverter {

    @TypeConverter
    fun fromStringToGenericResponseUnit(value: String?): TransmitObjectRequest? {
        if (value == null) {
            return null
        }
        // Tries BaseTransmitData first. Any Throwable falls back to DocumentUploadRequest, and a
        // second failure propagates, so only these two types come back. Gson does not throw for the
        // JSON of a DocumentUploadRequest but leaves data null, which the check turns into a throw.
        return try {
            val type: Type = object : TypeToken<BaseTransmitData>() {}.type
            gson.fromJson<BaseTransmitData>(value, type).also { checkNotNull(it.data as TransmitData?) }
        } catch (e: Throwable) {
            val type: Type = object : TypeToken<DocumentUploadRequest>() {}.type
            gson.fromJson(value, type)
        }
    }

    @TypeConverter
    fun toStringFromGenericResponseUnit(value: TransmitObjectRequest?): String? {
        if (value == null) {
            return null
        }
        // Serializes against the declared type, and uses DocumentUploadRequest only when the
        // BaseTransmitData attempt throws.
        return try {
            val type: Type = object : TypeToken<BaseTransmitData>() {}.type
           gson.toJson(value, type)
        } catch(e: Throwable) {
            val type: Type = object : TypeToken<DocumentUploadRequest>() {}.type
           gson.toJson(value, type)
        }
    }

}
