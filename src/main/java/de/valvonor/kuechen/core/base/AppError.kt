/*
 * Error response for app-side failures, with an ErrorCode and optional message text.
 */
package de.valvonor.kuechen.core.base

data class AppError(
        override val errorCode: ErrorCode = ErrorCode.UNKNOWN_ERROR,
        val message: String = ""
) : ErrorResponse<Nothing>(errorCode) {

}
