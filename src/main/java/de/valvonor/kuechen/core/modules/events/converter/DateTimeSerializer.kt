/*
 * Gson deserializer that turns event date JSON into a Joda DateTime by trying four formats in turn
 * and returning the first that parses. The object form with dateTime and timeZone is parsed in the
 * given zone, and the plain string forms in the default zone. An exception from the last attempt
 * leaves deserialize.
 */
package de.valvonor.kuechen.core.modules.events.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import de.valvonor.kuechen.core.getGson
import de.valvonor.kuechen.core.modules.events.data.EventDate

import java.lang.reflect.Type

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Class to deserialize the DateTime object into the data model
 * It uses the EventDate Json object to serialize it with the right zone date
 */
class DateTimeSerializer : JsonDeserializer<DateTime> {

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): DateTime {

        return try {
            val date = getGson().fromJson(json, EventDate::class.java)
            // The pattern expects seven fractional-second digits; a mismatch or an unknown zone id
            // throws and falls through to the next attempt.
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS")
                .withZone(DateTimeZone.forID(date.timeZone)).parseDateTime(date.date)
        } catch (e: Throwable) {
            try {
                val date = getGson().fromJson(json, EventDate::class.java)
                // Same as the first attempt, but with a space instead of T between date and time.
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSSSSSS")
                    .withZone(DateTimeZone.forID(date.timeZone)).parseDateTime(date.date)

            } catch (e: Throwable) {
                try {
                    // Plain string form holding only a date; asString throws for JSON objects, so
                    // control moves to the last fallback.
                    DateTimeFormat.forPattern("dd.MM.yyyy").parseDateTime(json?.asString)
                } catch (e: Throwable) {
                    // Last fallback: an ISO-like string with no fraction and no zone.
                    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").parseDateTime(json?.asString)
                }
            }
        }
    }
}
