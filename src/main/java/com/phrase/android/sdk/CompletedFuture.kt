package com.phrase.android.sdk

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * A future that is done from the start and holds [value].
 */
internal class CompletedFuture<T>(private val value: T) : Future<T> {
    override fun cancel(mayInterruptIfRunning: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = true
    override fun get(): T = value
    override fun get(timeout: Long, unit: TimeUnit): T = value
}
