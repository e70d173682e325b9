/*
 * Date and date-time pattern strings shared for parsing and formatting.
 */
package de.valvonor.kuechen.core.utils.datetime

object DateFormat {
    const val DD_MM_YYYY = "dd.MM.yyyy"
    const val DD_MM_YYYY_HH_MM = "dd.MM.yyyy HH:mm"

    const val YYYY_MM_DD = "yyyy-MM-dd"

    /**
     * The quoted 'T' is a literal separator, not a pattern letter.
     */
    const val YYYY_MM_DD_T_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss"
    const val YYYY_MM_DD_T_HH_MM_SS_SSSSSSS = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"

    const val YYYY_MM_DD__HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
    const val YYYY_MM_DD__HH_MM_SS_SSSSSSS = "yyyy-MM-dd HH:mm:ss.SSSSSSS"
}
