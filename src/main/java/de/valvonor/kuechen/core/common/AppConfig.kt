package de.valvonor.kuechen.core.common

import org.joda.time.DateTime

/**
 * Returns the current moment in the default time zone, not the start of today.
 */
fun getTodayDate(): DateTime {
    return DateTime.now()
}
