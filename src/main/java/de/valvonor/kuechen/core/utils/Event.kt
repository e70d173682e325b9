/*
 * Wraps a value so it is handed out at most once, optionally only within a timeout measured on the
 * monotonic elapsed-realtime clock.
 */
package de.valvonor.kuechen.core.utils

import android.os.SystemClock

open class Event<out T>(
    private val content: T,
    var metadata: Any? = null,
    val timeout: Long? = null // timeout in milliseconds
) {
    private val createdAt = SystemClock.elapsedRealtime()
    private var consumed = false

    fun getContentIfNotConsumed(): T? {
        // A timeout of 1 ms or less never expires; with a timeout of 500, reads after more than
        // 500 ms return null.
        val timedOut =
            timeout?.let { it > 1L && SystemClock.elapsedRealtime() - createdAt > it } ?: false
        return if (consumed || timedOut) {
            null
        } else {
            content
        }.also {
            invalidate()
        }
    }

    val contentIfNotConsumed: T?
        @JvmName("contentIfNotConsumedValue") get() = getContentIfNotConsumed()

    fun peekContent(): T = content

    fun invalidate() {
        consumed = true
    }

}
