package de.valvonor.kuechen.core.utils.extensions

import android.os.SystemClock
import de.valvonor.kuechen.core.base.AppError
import de.valvonor.kuechen.core.base.CancelledResponse
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.utils.toplevelfun.loge
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * retry given 'block' with interval, assuming retried functions operates with IO.
 * the interval after first unsuccessful ending is 'initialDelay' (at least 100 ms).
 * after an unsuccessful call the interval is multiplied by 2 ('factor').
 * max delay is 1_000 ms = 'maxDelay'.
 * @param scope CoroutineScope for starting 'block' - will be cancelled if invoking scope canceled
 * @param times number of maximal call the 'block' - default for infinite calls
 * @param initialDelay in ms - default is 100ms
 * @param maxDelay in ms - default is 1000 ms
 * @param factor for increasing of delay - default is *2.0.
 * @param block to be retryed
 * @return successful or last response
 */
suspend fun <T, E> retryIO(
    scope: CoroutineScope,
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100,    // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 2.0,
    block: suspend () -> GenericResponse<out T, out E>
): GenericResponse<out T, out E> {

    var currentDelay = max(100, initialDelay)
    // With times of 1 or less this loop is skipped and only the final attempt runs. The default
    // Int.MAX_VALUE makes retries effectively endless.
    repeat(times - 1) {

        try {
            if (!scope.isActive) return CancelledResponse()

            val response = block()

            if (response is SuccessResponse) return response
        } catch (e: Throwable) {
            loge("retryIO", e)
        }

        delay(currentDelay)

        // Delays grow 100, 200, 400, 800, then stay at 1000 with the defaults. Multiplying before
        // capping keeps maxDelay as the ceiling even when factor is large.
        currentDelay = (currentDelay * factor).toLong()

        currentDelay = currentDelay.coerceAtMost(maxDelay)
    }

    if (!scope.isActive) return CancelledResponse()
    // This last call is outside try, so its exception reaches the caller. Its failure response is
    // returned as is.
    return block() // last attempt
}

/**
 * retry given 'block' with interval, assuming retried functions operates with IO.
 * every call is preceded by a delay, the first one is 'initialDelay' (at least 100 ms).
 * after an unsuccessful call the interval is multiplied by 2 ('factor').
 * max delay is 1_000 ms = 'maxDelay'.
 * the block stop processing if given timeout is exceeded.
 * @param scope CoroutineScope in with 'block' is started (would be canceled if scope canceled)
 * @param timeout in ms - max time for all calls of block
 * @param initialDelay in ms - default is 100ms
 * @param maxDelay in ms - default is 1000 ms
 * @param factor for increasing of delay - default is *2.0.
 * @param block to be retryed
 * @return successful response, CancelledResponse or AppError(ErrorCode.TIMEOUT)
 */
suspend fun <T, E> retryIOWithTimeout(
    scope: CoroutineScope,
    timeout: Long = Long.MAX_VALUE,
    initialDelay: Long = 100,     // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 2.0,
    block: suspend () -> GenericResponse<out T, out E>
): GenericResponse<out T, out E> {

    var currentDelay = max(100, initialDelay)
    // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes cannot shorten or
    // extend the timeout.
    val startTime = SystemClock.elapsedRealtime()

    // The timeout is only checked here, so the final delay and call can run past it. A timeout of
    // zero or less returns TIMEOUT without calling block.
    while (scope.isActive && SystemClock.elapsedRealtime() - startTime < timeout) {
        try {
            // Every call, including the first, waits first.
            delay(currentDelay)

            if (!scope.isActive) return CancelledResponse()

            val response = block()

            if (response is SuccessResponse) return response
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            loge("retryIOWithTimeout", e)
        }

        currentDelay = (currentDelay * factor).toLong()
        currentDelay = currentDelay.coerceAtMost(maxDelay)
    }

    return if (!scope.isActive) {
        CancelledResponse()
    } else {
        AppError(ErrorCode.TIMEOUT)
    }
}

/**
 * retry given 'block' with interval, assuming retried functions operates with IO.
 * exponential backoff
 * @param times how often function will be called
 * @param initialDelay in ms - default is 100
 * @param maxDelay in ms - default is 1000ms (= 1 second)
 * @param factor for increasing of delay - default is *2.0.
 * @param block block of such type to be retryed
 */
suspend fun retryExponentialBackoff(
    scope: CoroutineScope,
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100,    // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 2.0,
    block: suspend () -> Boolean
) {
    var currentDelay = max(100, initialDelay)
    repeat(times - 1) {
        try {
            if (!scope.isActive) return
            if (block()) return
        } catch (e: Throwable) {
            loge("retryExponentialBackoff", e)
        }

        delay(currentDelay)

        currentDelay = (currentDelay * factor).toLong()

        currentDelay = currentDelay.coerceAtMost(maxDelay)
    }

    // The result of this last attempt is ignored, and its exception propagates.
    if (scope.isActive) block() // last attempt
}

/**
 * calls specified function every *tickDuration* ms.
 * first function call happens immediately.
 *
 * @param tickDuration duration of one tick in ms
 * @param coroutineScope scope it is running
 * @param block code block, being called with current iteration number
 * @return Job of launched task, you can cancel this job via Job.cancel()
 */
fun createTicker(
    tickDuration: Long,
    coroutineScope: CoroutineScope,
    block: (Int) -> Unit
): Job {
    // Calls block on the main thread, so block must not do long work there.
    return coroutineScope.launch(Dispatchers.Main) {
        var index = 0

        while (isActive) {
            block(index)

            // Wraps to 0 instead of overflowing to a negative index.
            if (index == Int.MAX_VALUE) index = 0
            else index++

            delay(tickDuration)
        }

    }
}
