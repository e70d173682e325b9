package de.valvonor.kuechen.core.utils.toplevelfun

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends a [Call] by invoking `enqueue` and resuming the
 * coroutine with the result or exception from the request.
 */
suspend fun <T> Call<T>.awaitResponse(): Response<T> = suspendCancellableCoroutine { continuation ->
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Non-2xx responses also resume normally here; the caller must check isSuccessful.
            continuation.resume(response)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // A cancelled continuation has already finished, so the failure caused by
            // call.cancel() is dropped.
            if (continuation.isCancelled) return
            continuation.resumeWithException(t)
        }
    })

    // Cancelling the coroutine also cancels the in-flight HTTP call.
    registerOnCompletion(this, continuation)
}

/**
 * Suspends a [Call] by invoking `enqueue` and resuming the
 * coroutine with the result or exception from the request.
 *
 * If the response from the server was an unsuccessful HTTP code, an [HttpException] is thrown;
 * a null body results in a [NullPointerException].
 */
suspend fun <T> Call<T>.await(): T = suspendCancellableCoroutine { continuation ->
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // runCatching turns the thrown exceptions into a failed Result, so they reach the
            // awaiting coroutine rather than the callback thread.
            continuation.resumeWith(runCatching {
                if (response.isSuccessful) {
                    response.body() ?: throw NullPointerException("Response body is null: $response")
                } else {
                    throw HttpException(response)
                }
            })
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (continuation.isCancelled) return
            continuation.resumeWithException(t)
        }
    })

    registerOnCompletion(this, continuation)
}

private fun registerOnCompletion(call: Call<*>, continuation: CancellableContinuation<*>) {
    continuation.invokeOnCancellation {
        // A cancellation handler must not throw, so errors from cancel are swallowed.
        try {
            call.cancel()
        } catch (ignored: Throwable) {
        }
    }
}
