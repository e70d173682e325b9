/*
 * Database failure response; it carries only an ErrorCode, which defaults to UNKNOWN_ERROR.
 */
package de.valvonor.kuechen.core.base

data class DatabaseError(
        override val errorCode: ErrorCode = ErrorCode.UNKNOWN_ERROR
) : ErrorResponse<Any?>(errorCode) {

}
