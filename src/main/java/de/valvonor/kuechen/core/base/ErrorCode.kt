/*
 * Maps numeric error codes to named cases, each with a message resource; the numbers mix HTTP
 * statuses such as 404 with app-specific values such as 10101 to 10112.
 */
package de.valvonor.kuechen.core.base

import de.valvonor.kuechen.core.R

/**
 * The errorCode numbers are distinct across all cases, so a lookup by number matches at most one
 * case; every case uses R.string.error_default.
 */
enum class ErrorCode(val errorCode: Int, val messageResId: Int) {
    UNKNOWN_ERROR(999, R.string.error_default),
    NO_NETWORK_ERROR(10101, R.string.error_default),
    DB_QUERY_ERROR(10102, R.string.error_default),
    INVALID_RESPONSE_DATA_ERROR(900, R.string.error_default),
    INVALID_REQUEST_DATA_ERROR(10104, R.string.error_default),
    SOCKET_TIMEOUT_EXCEPTION(10105, R.string.error_default),
    CONNECTION_EXCEPTION(10106, R.string.error_default),
    SSL_HANDSHAKE_EXCEPTION(10107, R.string.error_default),
    NO_WIFI_NETWORK_ERROR(10108, R.string.error_default),
    SOCKET_EXCEPTION(10109, R.string.error_default),
    IO_EXCEPTION(10110, R.string.error_default),
    TIMEOUT(10111, R.string.error_default),
    DEPENDENCY_ERROR(10112, R.string.error_default),
    NOT_MODIFIED(304, R.string.error_default),
    BAD_REQUEST(400, R.string.error_default),
    UNAUTHORIZED(401, R.string.error_default),
    FORBIDDEN(403, R.string.error_default),
    NOT_FOUND(404, R.string.error_default),
    CONFLICTED(409, R.string.error_default),
    GONE(410, R.string.error_default),
    TOO_MANY_REQUESTS(429, R.string.error_default),
    INTERNAL_SERVER_ERROR(500, R.string.error_default),
    EMAIL_INVALID_DOMAIN(422, R.string.error_default),
    NO_USER_FOUND(11111, R.string.error_default);


    companion object {
        /**
         * Scans values() for a matching number and returns otherCode when none matches; for
         * example, getKnownErrorCode(404) gives NOT_FOUND and getKnownErrorCode(418) gives
         * UNKNOWN_ERROR.
         */
        fun getKnownErrorCode(errorCode: Int, otherCode: ErrorCode = UNKNOWN_ERROR) = values().find { it.errorCode == errorCode } ?: otherCode
    }
}
