/*
 * Stores Joda DateTime values as epoch milliseconds in a Long column, e.g. an instant 1000 ms
 * after the epoch saves as 1000.
 */
package de.valvonor.kuechen.core.modules.database.converters

import androidx.room.TypeConverter
import org.joda.time.DateTime

class DateTimeConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): DateTime? {
        // No zone is saved, so a rebuilt DateTime uses the default time zone.
        return value?.let { DateTime(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: DateTime?): Long? {
        return date?.millis
    }

}
