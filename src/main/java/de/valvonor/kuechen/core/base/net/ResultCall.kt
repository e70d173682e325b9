/*
 * Wraps a Retrofit call so that every outcome reaches the callback through onResponse as a
 * successful Response holding a GenericResponse. A 2xx reply becomes a SuccessResponse, other HTTP
 * codes become a NetworkError, and transport exceptions become an UnexpectedNetworkError. This
 * call itself never reports through onFailure.
 */
package de.valvonor.kuechen.core.base.net

import com.google.gson.JsonSyntaxException
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.NetworkError
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.base.UnexpectedNetworkError
import de.valvonor.kuechen.core.utils.extensions.fromJsonToObject
import de.valvonor.kuechen.core.utils.extensions.isNotNullOrBlank
import de.valvonor.kuechen.core.utils.toplevelfun.loge
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * errorClass is the class that error bodies are parsed into. Unit::class.java means error bodies
 * are never read.
 */
class ResultCall<T : Any, E : Any>(
    proxy: Call<T>,
    private val errorClass: Class<*>
) : CallDelegate<T, GenericResponse<T, E>>(proxy) {

    override fun enqueueImpl(callback: Callback<GenericResponse<T, E>>) {

        proxy.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {

                val code = response.code()
                val result = if (response.isSuccessful) {
                    val body = response.body()
                    // The body may be null, for example on a 204 reply. The request URL is kept
                    // with the result.
                    SuccessResponse(body, call.request().url.toString())
                } else {

                    val errorBodyResponse = if (errorClass == Unit::class.java) {
                        // check for unit type errors so we can ignore errors
                        null
                    } else {
                        // Only codes of 400 and up get a parse attempt. For example, a 404 with a
                        // JSON body is parsed, while a 304 gets a null error body.
                        if (code >= 400) {
                            // parse the error body into the declared error type, ignoring failures
                            kotlin.runCatching {
                                response.errorBody()?.string().orEmpty()
                                    .takeIf { it.isNotNullOrBlank() }?.fromJsonToObject(errorClass)
                            }.getOrNull()
                        } else null
                    }

                    // The raw HTTP code is matched against each ErrorCode's errorCode. A code with
                    // no matching entry falls back to UNKNOWN_ERROR.
                    NetworkError(
                        ErrorCode.values().find { it.errorCode == code } ?: ErrorCode.UNKNOWN_ERROR,
                        call.request().url.toString(), errorBodyResponse
                    )
                }
                // HTTP errors are still wrapped in Response.success, so callers handle them as
                // values rather than failures.
                callback.onResponse(this@ResultCall, Response.success(result as GenericResponse<T, E>))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // The fallback text is used only for logging.
                val msg = t.message ?: "Empty error!!"
                val networkError = t.networkError(msg)
                callback.onResponse(this@ResultCall, Response.success(networkError))
            }
        })
    }

    private fun Throwable.networkError(message: String): UnexpectedNetworkError {
        loge(message, this)

        // Order matters. ConnectException extends SocketException, and these socket and SSL types
        // all extend IOException, so the specific checks must come before the broader ones.
        return when (this) {
            is UnknownHostException -> handleError(ErrorCode.NO_NETWORK_ERROR)
            is SSLHandshakeException -> handleError(ErrorCode.SSL_HANDSHAKE_EXCEPTION)
            is ConnectException -> handleError(ErrorCode.CONNECTION_EXCEPTION)
            is SocketException -> handleError(ErrorCode.SOCKET_EXCEPTION)
            is SocketTimeoutException -> handleError(ErrorCode.SOCKET_TIMEOUT_EXCEPTION)
            is JsonSyntaxException -> handleError(ErrorCode.INVALID_RESPONSE_DATA_ERROR)
            is IllegalStateException -> handleError(ErrorCode.INVALID_RESPONSE_DATA_ERROR)
            is IOException -> handleError(ErrorCode.IO_EXCEPTION)
            else -> handleError(ErrorCode.UNKNOWN_ERROR)
        }
    }

    /**
     * The copy keeps errorClass, so it parses error bodies the same way.
     */
    override fun cloneImpl(): ResultCall<T, E> = ResultCall(proxy.clone(), errorClass)

    /**
     * Callers here pass only errorCode. An errorCodeInt alone is looked up through
     * getKnownErrorCode, and if both are null the result is UNKNOWN_ERROR.
     */
    private fun handleError(
        errorCode: ErrorCode? = null,
        errorCodeInt: Int? = null
    ): UnexpectedNetworkError {
        loge(
            "Response error ${request().url}\n${
                errorCode?.name ?: errorCodeInt?.let {
                    "$it " + ErrorCode.getKnownErrorCode(
                        it,
                        ErrorCode.UNKNOWN_ERROR
                    ).name
                } ?: ErrorCode.UNKNOWN_ERROR.name
            }"
        )
        // When both arguments are null, 0 is looked up with UNKNOWN_ERROR as the default.
        return UnexpectedNetworkError(
            errorCode ?: ErrorCode.getKnownErrorCode(errorCodeInt ?: 0, ErrorCode.UNKNOWN_ERROR),
            request().url.toString()
        )
    }
}
