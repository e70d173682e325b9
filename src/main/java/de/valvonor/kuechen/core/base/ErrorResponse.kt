/*
 * Open base for error results: no success data, only a typed error payload E.
 */
package de.valvonor.kuechen.core.base

open class ErrorResponse<out E>(
        open val errorCode: ErrorCode = ErrorCode.UNKNOWN_ERROR
) : GenericResponse<Nothing, E>()
