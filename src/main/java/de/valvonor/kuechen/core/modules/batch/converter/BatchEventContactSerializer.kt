/*
 * Parses one sub-response of a batch reply into a BatchSingleResponse, choosing the payload type
 * from the prefix of its id. The body element is turned back into a JSON string and parsed with
 * the shared gson, as a profile for DETAILS ids or as a presence for PRESENCE ids. A parse failure
 * is logged and treated as an absent payload rather than failing the whole batch.
 */
package de.valvonor.kuechen.core.modules.batch.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.core.modules.batch.BatchRepository
import de.valvonor.kuechen.core.modules.batch.data.BatchContactPresence
import de.valvonor.kuechen.core.modules.batch.data.BatchSingleResponse
import timber.log.Timber
import java.lang.reflect.Type

class BatchEventContactSerializer : JsonDeserializer<BatchSingleResponse<*>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): BatchSingleResponse<*>? {
        val jsonObject = json?.asJsonObject ?: return null

        val id = jsonObject[JSON_ID]?.asString
        val body = jsonObject[JSON_BODY]?.toString()

        // An id such as DETAILS42 matches only the DETAILS prefix, and a missing or unknown id
        // leaves both payloads null.
        val profile: Office365User? = if (id?.startsWith(BatchRepository.BatchType.DETAILS.name) == true) {
            try {
                gson.fromJson(body, Office365User::class.java)
            } catch (ex: Exception) {
                Timber.e(ex)
                null
            }
        } else
            null

        val presence: BatchContactPresence? = if (id?.startsWith(BatchRepository.BatchType.PRESENCE.name) == true) {
            try {
                gson.fromJson(body, BatchContactPresence::class.java)
            } catch (ex: Exception) {
                Timber.e(ex)
                null
            }
        } else
            null

        // Returns null when the entry has no usable payload, for example a missing body or an
        // unrecognised id.
        return when {
            profile != null -> BatchSingleResponse(id, profile)
            presence != null -> BatchSingleResponse(id, presence)
            else -> null
        }
    }

    private companion object {
        const val JSON_ID = "id"
        const val JSON_BODY = "body"
    }
}
