/*
 * Small date helpers: a one-month-ago string, a today check that never throws, and a fixed
 * far-future date.
 */
package de.valvonor.kuechen.core.utils.datetime

import de.valvonor.kuechen.core.common.todayDate
import de.valvonor.kuechen.core.utils.extensions.isToday
import org.joda.time.DateTime
import org.joda.time.LocalDate

object DateUtils {

    fun getOneMonthAgoDate() = todayDate.minusMonths(1).toString(DateFormat.YYYY_MM_DD)

    fun isToday(date: DateTime?): Boolean = try {
        date != null && date.isToday()
    } catch (e: Throwable) {
        false
    }

    /**
     * Returns a fixed date far in the future.
     */
    fun getCustomerServiceDateInTheFuture(): LocalDate {
        return LocalDate(2222, 2, 22)
    }

    val customerServiceDateInTheFuture: LocalDate
        /**
         * JvmName is needed because the default getter name would clash with
         * getCustomerServiceDateInTheFuture on the JVM.
         */
        @JvmName("customerServiceDateInTheFutureValue") get() = getCustomerServiceDateInTheFuture()

}
