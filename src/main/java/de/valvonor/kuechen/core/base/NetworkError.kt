/*
 * Error result carrying a code, the request url and an optional typed payload.
 */
package de.valvonor.kuechen.core.base

data class NetworkError<out E>(
        override val errorCode: ErrorCode,
        val url: String = "URL not defined",
        val errorData: E? = null
) : ErrorResponse<E>(errorCode)
